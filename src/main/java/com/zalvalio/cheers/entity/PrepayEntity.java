/*
 * Payment parameters of a card order; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class PrepayEntity {
    public static class DataDTO {
    }
}
