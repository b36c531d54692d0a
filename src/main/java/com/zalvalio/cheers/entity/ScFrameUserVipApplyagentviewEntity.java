/*
 * Reply data of the agent view call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class ScFrameUserVipApplyagentviewEntity {
    public static class DataDTO {
    }
}
