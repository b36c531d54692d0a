/*
 * Reply data of the like, favourite and collect list calls; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class AddListEntity {
    public static class DataDTO {
    }
}
