/*
 * Holds a viewName and viewPsw pair as plain strings, stored and returned exactly as given, with
 * no hashing or checks.
 */
package com.zalvalio.cheers.entity;

public class LoginBody {

    private String viewName;
    private String viewPsw;

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public String getViewPsw() {
        return viewPsw;
    }

    public void setViewPsw(String viewPsw) {
        this.viewPsw = viewPsw;
    }
}
