/*
 * Payment state of an order; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class StateEntity {
    public static class DataDTO {
    }
}
