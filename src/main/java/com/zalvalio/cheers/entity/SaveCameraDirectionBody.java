/*
 * Request body that flips the camera direction of a party.
 */
package com.zalvalio.cheers.entity;

public class SaveCameraDirectionBody {
    private String orderno;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }
}
