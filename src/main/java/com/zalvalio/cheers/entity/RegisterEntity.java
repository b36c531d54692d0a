/*
 * Reply data of the register call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class RegisterEntity {
    public static class DataBean {
    }
}
