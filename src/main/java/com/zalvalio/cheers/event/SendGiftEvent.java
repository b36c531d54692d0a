/*
 * A gift picked in the room's gift panel, by its image; the room buys and shows it.
 */
package com.zalvalio.cheers.event;

public class SendGiftEvent {
    private final String imageurl;

    public SendGiftEvent(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getImageurl() {
        return imageurl;
    }
}
