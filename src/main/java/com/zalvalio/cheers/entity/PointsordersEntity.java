/*
 * Reply data of the points order list call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class PointsordersEntity {
    public static class DataDTO {
    }
}
