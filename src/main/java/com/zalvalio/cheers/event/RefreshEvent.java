/*
 * Asks the open home page to reload its posts; type is what changed (0 = the posts).
 */
package com.zalvalio.cheers.event;

public class RefreshEvent {
    public int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
