/*
 * Reply data of the vip apply view call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class ScFrameUserVipApplyviewEntity {
    public static class DataBean {
    }
}
