/*
 * Request body to mute or unmute every mic of a channel.
 */
package com.zalvalio.cheers.entity;

public class PublishAudioAllBody {
    private String cname;
    private String opType;

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }
}
