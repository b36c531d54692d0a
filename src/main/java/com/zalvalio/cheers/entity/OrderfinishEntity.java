/*
 * Reply data of the order finish call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class OrderfinishEntity {
    public static class DataDTO {
    }
}
