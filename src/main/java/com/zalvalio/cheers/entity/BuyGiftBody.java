/*
 * Request body to buy a gift in a party room: gift code, room number, receiver ("0" = everyone)
 * and payment source ("2" = gold beans).
 */
package com.zalvalio.cheers.entity;

public class BuyGiftBody {
    private String gcode;
    private String raceno;
    private String userCode2;
    private String payFrom;

    public String getGcode() {
        return gcode;
    }

    public void setGcode(String gcode) {
        this.gcode = gcode;
    }

    public String getRaceno() {
        return raceno;
    }

    public void setRaceno(String raceno) {
        this.raceno = raceno;
    }

    public String getUserCode2() {
        return userCode2;
    }

    public void setUserCode2(String userCode2) {
        this.userCode2 = userCode2;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }
}
