/*
 * Request body that adds goods to the cart: the goods code and how many.
 */
package com.zalvalio.cheers.entity;

public class ShoppingcartsaveBody {
    private String gcode;
    private int gOrderCount;

    public String getGcode() {
        return gcode;
    }

    public void setGcode(String gcode) {
        this.gcode = gcode;
    }

    public int getGOrderCount() {
        return gOrderCount;
    }

    public void setGOrderCount(int gOrderCount) {
        this.gOrderCount = gOrderCount;
    }
}
