/*
 * Reply data of the card view call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class CardviewEntity {
    public static class DataBean {
    }
}
