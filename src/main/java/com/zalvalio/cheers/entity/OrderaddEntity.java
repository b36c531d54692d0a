/*
 * Reply data of the order add call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class OrderaddEntity {
    public static class DataDTO {
    }
}
