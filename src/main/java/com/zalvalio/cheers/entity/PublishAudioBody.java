/*
 * Request body to mute or unmute one member's mic or camera.
 */
package com.zalvalio.cheers.entity;

public class PublishAudioBody {
    private String cname;
    private int uid;
    private int opType;
    private String opUser;

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getOpType() {
        return opType;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public String getOpUser() {
        return opUser;
    }

    public void setOpUser(String opUser) {
        this.opUser = opUser;
    }
}
