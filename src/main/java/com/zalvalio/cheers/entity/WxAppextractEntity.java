/*
 * Reply data of the WeChat withdrawal call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class WxAppextractEntity {
    public static class DataDTO {
    }
}
