/*
 * Request body for the host to put a member on the toast seat.
 */
package com.zalvalio.cheers.entity;

public class PullIntoDrinkingBody {
    private String raceno;
    private String userCode;
    private String cname;

    public String getRaceno() {
        return raceno;
    }

    public void setRaceno(String raceno) {
        this.raceno = raceno;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
