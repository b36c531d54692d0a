/*
 * Stand-in for io.agora.rtc2.video.BeautyOptions (Agora RTC SDK; see RtcEngine): levels 0..1 of
 * the beauty filter.
 */
package io.agora.rtc2.video;

public class BeautyOptions {
    public float lighteningLevel;
    public float smoothnessLevel;
    public float rednessLevel;
}
