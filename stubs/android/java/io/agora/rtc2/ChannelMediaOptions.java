/*
 * Stand-in for io.agora.rtc2.ChannelMediaOptions (Agora RTC SDK; see RtcEngine): what to publish,
 * what to receive and in which role. A field left null keeps the engine's current setting. No
 * media flows here, so autoSubscribeAudio only decides whose volume is reported and
 * autoSubscribeVideo changes nothing.
 */
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Boolean publishMicrophoneTrack;
    public Boolean publishCameraTrack;
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
    public Integer clientRoleType;
    /** Read by joinChannel only. */
    public Integer channelProfile;
}
