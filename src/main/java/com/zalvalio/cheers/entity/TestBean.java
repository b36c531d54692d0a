/*
 * One entry of the "mine" page menu: id, title and icon.
 */
package com.zalvalio.cheers.entity;

public class TestBean {
    private int id;
    private String title;
    private int drawable;

    public TestBean(int id, String title, int drawable) {
        this.id = id;
        this.title = title;
        this.drawable = drawable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }
}
