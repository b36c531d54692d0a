/*
 * A stored "order" chat row: sender, time and the order JSON as text.
 */
package com.pk.im.entity;

public class SocketJobBody {
    private String from;
    private String date;
    private String text;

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
}
