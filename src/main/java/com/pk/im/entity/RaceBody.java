/*
 * A stored "bill" or "race" chat row: sender, time, text and the card data (opConfig).
 */
package com.pk.im.entity;

public class RaceBody {
    private String from;
    private String date;
    private String text;
    private Object opConfig;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Object getOpConfig() {
        return opConfig;
    }

    public void setOpConfig(Object opConfig) {
        this.opConfig = opConfig;
    }
}
