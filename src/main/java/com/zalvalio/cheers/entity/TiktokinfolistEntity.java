/*
 * Reply data of the video list call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class TiktokinfolistEntity {
    public static class DataDTO {
    }
}
