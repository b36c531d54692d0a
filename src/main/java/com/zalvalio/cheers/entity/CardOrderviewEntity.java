/*
 * Reply data of the card order view call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class CardOrderviewEntity {
    public static class DataBean {
    }
}
