/*
 * One emoji of the face panel: the text code inserted for it.
 */
package com.pk.im.entity;

public class Emoji {
    private String filter;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
