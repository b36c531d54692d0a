/*
 * One card of the card list call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class CardOrderlistEntity {
    public static class DataDTO {
    }
}
