/*
 * The type of a stored chat row, read before the row is parsed into its own shape.
 */
package com.pk.im.entity;

public class SocketBody1 {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
