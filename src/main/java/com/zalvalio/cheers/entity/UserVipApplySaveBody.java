/*
 * Request body of the vip apply save call; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class UserVipApplySaveBody {
}
