/*
 * Reply data of the points order view call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class PointsOrdersInfoEntity {
    public static class DataDTO {
    }
}
