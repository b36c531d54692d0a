/*
 * A party card tapped in a chat: the main screen opens that party's details.
 */
package com.pk.im.event;

public class RaceEvent {
    private final String orderCode;

    public RaceEvent(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }
}
