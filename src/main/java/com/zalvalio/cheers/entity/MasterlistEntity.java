/*
 * Reply data of the master list call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class MasterlistEntity {
    public static class DataDTO {
    }
}
