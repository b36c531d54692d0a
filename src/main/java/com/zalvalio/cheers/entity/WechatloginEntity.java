/*
 * Reply data of a third-party login; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class WechatloginEntity {
    public static class DataDTO {
    }
}
