/*
 * Holds an ouCode, an ouType and a checkState, all Strings with plain accessors. None of them is
 * limited to a fixed set of values here, and each reads back as null until set.
 */
package com.zalvalio.cheers.entity;

public class ScWineOrderUsereditBody {
    private String ouCode;
    private String ouType;
    private String checkState;

    public String getOuCode() {
        return ouCode;
    }

    public void setOuCode(String ouCode) {
        this.ouCode = ouCode;
    }

    public String getOuType() {
        return ouType;
    }

    public void setOuType(String ouType) {
        this.ouType = ouType;
    }

    public String getCheckState() {
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }
}
