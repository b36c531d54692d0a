/*
 * Pairs a vCode with an itemCode, both Strings; neither is checked against the other, and an unset
 * field reads back as null.
 */
package com.zalvalio.cheers.entity;

public class ScWineRaceVoteUserAddBody {
    private String vCode;
    private String itemCode;

    public String getVCode() {
        return vCode;
    }

    public void setVCode(String vCode) {
        this.vCode = vCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }
}
