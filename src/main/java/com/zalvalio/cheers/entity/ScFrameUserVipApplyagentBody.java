/*
 * Request body of the agent apply call; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class ScFrameUserVipApplyagentBody {
}
