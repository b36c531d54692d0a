/*
 * Reply data of the vip apply save call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class UserVipApplySaveEntity {
    public static class DataBean {
    }
}
