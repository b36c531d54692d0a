/*
 * Reply data of a reward; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class SaveRewardEntity {
    public static class DataDTO {
    }
}
