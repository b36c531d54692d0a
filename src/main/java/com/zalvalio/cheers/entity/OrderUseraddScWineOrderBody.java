/*
 * Request body to join, watch or enter a party.
 */
package com.zalvalio.cheers.entity;

public class OrderUseraddScWineOrderBody {
    private String orderno;
    private String ouType;
    private String payFrom;
    private String applyMsg;
    private String applyJoin;
    private String vCode;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getOuType() {
        return ouType;
    }

    public void setOuType(String ouType) {
        this.ouType = ouType;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }

    public String getApplyMsg() {
        return applyMsg;
    }

    public void setApplyMsg(String applyMsg) {
        this.applyMsg = applyMsg;
    }

    public String getApplyJoin() {
        return applyJoin;
    }

    public void setApplyJoin(String applyJoin) {
        this.applyJoin = applyJoin;
    }

    public String getVCode() {
        return vCode;
    }

    public void setVCode(String vCode) {
        this.vCode = vCode;
    }
}
