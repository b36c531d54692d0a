/*
 * Request body naming one vote by its code.
 */
package com.zalvalio.cheers.entity;

public class VCodeBody {
    private String vCode;

    public String getvCode() {
        return vCode;
    }

    public void setvCode(String vCode) {
        this.vCode = vCode;
    }
}
