/*
 * Reply data of the music list call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class MusicEntity {
    public static class DataDTO {
    }
}
