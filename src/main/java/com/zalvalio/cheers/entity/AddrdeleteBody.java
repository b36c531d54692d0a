/*
 * Request body of the address delete call: the code of the address to remove.
 */
package com.zalvalio.cheers.entity;

public class AddrdeleteBody {
    private String addrCode;

    public String getAddrCode() {
        return addrCode;
    }

    public void setAddrCode(String addrCode) {
        this.addrCode = addrCode;
    }
}
