/*
 * Reply data of the order list call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class OrderOrderListEntity {
    public static class DataDTO {
    }
}
