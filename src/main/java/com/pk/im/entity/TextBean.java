/*
 * The text of an "order" chat row: the order card.
 */
package com.pk.im.entity;

public class TextBean {
    private JobMessageBean order;

    public JobMessageBean getOrder() {
        return order;
    }

    public void setOrder(JobMessageBean order) {
        this.order = order;
    }
}
