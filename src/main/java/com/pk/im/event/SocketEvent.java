/*
 * One text frame received on the chat socket, as it came.
 */
package com.pk.im.event;

public class SocketEvent {
    private final String message;

    public SocketEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
