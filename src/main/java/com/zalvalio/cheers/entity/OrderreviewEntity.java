/*
 * Reply data of the order review call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class OrderreviewEntity {
    public static class DataDTO {
    }
}
