/*
 * Pairs a homeCode with a homeDes text, both plain strings held as given and returned unchanged by
 * their getters.
 */
package com.zalvalio.cheers.entity;

public class HomepageeditBody {

    private String homeCode;
    private String homeDes;

    public String getHomeCode() {
        return homeCode;
    }

    public void setHomeCode(String homeCode) {
        this.homeCode = homeCode;
    }

    public String getHomeDes() {
        return homeDes;
    }

    public void setHomeDes(String homeDes) {
        this.homeDes = homeDes;
    }
}
