/*
 * A voice chat message: local path or URL of the recording and its length.
 */
package com.pk.im.entity;

public class SoundMessageBean extends TUIMessageBean {
    private String dataPath;
    private int duration;

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
