/*
 * Reply data of the order view call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class OrderviewEntity {
    public static class DataDTO {
    }
}
