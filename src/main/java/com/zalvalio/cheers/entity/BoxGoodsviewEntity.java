/*
 * Reply data of the blind-box goods view call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class BoxGoodsviewEntity {
    public static class DataDTO {
    }
}
