/*
 * Reply data of the master order list call; the app reads no field of it.
 */
package com.pk.im.entity;

public class MyOrderlistEntity {
    public static class DataDTO {
    }
}
