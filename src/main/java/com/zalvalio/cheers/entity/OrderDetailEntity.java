/*
 * One goods line handed to the order submit screen.
 */
package com.zalvalio.cheers.entity;

public class OrderDetailEntity {
    private String gcode;
    private String gname;
    private String gimg;
    private int gorderCount;
    private String price;
    private String vipPrice;
    private String shoppingcartId;
    private String remarks;

    public String getGcode() {
        return gcode;
    }

    public void setGcode(String gcode) {
        this.gcode = gcode;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getGimg() {
        return gimg;
    }

    public void setGimg(String gimg) {
        this.gimg = gimg;
    }

    public int getGorderCount() {
        return gorderCount;
    }

    public void setGorderCount(int gorderCount) {
        this.gorderCount = gorderCount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getShoppingcartId() {
        return shoppingcartId;
    }

    public void setShoppingcartId(String shoppingcartId) {
        this.shoppingcartId = shoppingcartId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
