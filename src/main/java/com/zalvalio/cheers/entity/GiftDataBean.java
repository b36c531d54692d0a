/*
 * One gift of the gift panel: name, image, price, selection state, code and animation image.
 */
package com.zalvalio.cheers.entity;

public class GiftDataBean {
    private String name;
    private String url;
    private String price;
    private boolean isSelect;
    private String gcode;
    private String gimg2;

    public GiftDataBean(String name, String url, String price, boolean isSelect, String gcode, String gimg2) {
        this.name = name;
        this.url = url;
        this.price = price;
        this.isSelect = isSelect;
        this.gcode = gcode;
        this.gimg2 = gimg2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getGcode() {
        return gcode;
    }

    public void setGcode(String gcode) {
        this.gcode = gcode;
    }

    public String getGimg2() {
        return gimg2;
    }

    public void setGimg2(String gimg2) {
        this.gimg2 = gimg2;
    }
}
