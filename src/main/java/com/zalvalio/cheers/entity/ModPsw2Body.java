/*
 * Holds an oldPsw and a new viewPsw string side by side; nothing here compares them or checks
 * either value.
 */
package com.zalvalio.cheers.entity;

public class ModPsw2Body {

    private String oldPsw;
    private String viewPsw;

    public String getOldPsw() {
        return oldPsw;
    }

    public void setOldPsw(String oldPsw) {
        this.oldPsw = oldPsw;
    }

    public String getViewPsw() {
        return viewPsw;
    }

    public void setViewPsw(String viewPsw) {
        this.viewPsw = viewPsw;
    }
}
