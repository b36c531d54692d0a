/*
 * Wraps one redno string, null until setRedno is called, with no checks.
 */
package com.zalvalio.cheers.entity;

public class GrabRedPacketBody {

    private String redno;

    public String getRedno() {
        return redno;
    }

    public void setRedno(String redno) {
        this.redno = redno;
    }

}
