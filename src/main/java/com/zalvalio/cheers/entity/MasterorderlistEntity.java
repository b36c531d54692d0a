/*
 * Reply data of the master order list call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class MasterorderlistEntity {
    public static class DataDTO {
    }
}
