/*
 * Reply data of the reward add call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class RepairorderrewardaddEntity {
    public static class DataDTO {
    }
}
