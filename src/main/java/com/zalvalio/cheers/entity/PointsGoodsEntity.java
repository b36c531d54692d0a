/*
 * Reply data of the points goods call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class PointsGoodsEntity {
    public static class DataDTO {
    }
}
