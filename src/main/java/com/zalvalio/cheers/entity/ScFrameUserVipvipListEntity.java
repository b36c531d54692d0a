/*
 * Reply data of the vip list call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class ScFrameUserVipvipListEntity {
    public static class DataDTO {
    }
}
