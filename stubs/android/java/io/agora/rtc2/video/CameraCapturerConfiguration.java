/*
 * Stand-in for io.agora.rtc2.video.CameraCapturerConfiguration (Agora RTC SDK; see RtcEngine):
 * which camera to capture from.
 */
package io.agora.rtc2.video;

public class CameraCapturerConfiguration {
    public enum CAMERA_DIRECTION {
        CAMERA_REAR, CAMERA_FRONT
    }

    public CAMERA_DIRECTION cameraDirection;

    public CameraCapturerConfiguration(CAMERA_DIRECTION cameraDirection) {
        this.cameraDirection = cameraDirection;
    }
}
