/*
 * Reply data of the fans and followed lists; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class FanslistEntity {
    public static class DataDTO {
    }
}
