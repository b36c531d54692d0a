/*
 * Stand-in for io.agora.rtc2.Constants (Agora RTC SDK; see RtcEngine): the constants the room
 * code uses, with the SDK's values.
 */
package io.agora.rtc2;

public class Constants {
    public static final int ERR_OK = 0;
    public static final int ERR_TOKEN_EXPIRED = 109;
    public static final int ERR_INVALID_TOKEN = 110;

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int RENDER_MODE_HIDDEN = 1;

    /** Source of a local video stream; named by onLocalVideoStats, which this stand-in never reports. */
    public enum VideoSourceType {
    }
}
