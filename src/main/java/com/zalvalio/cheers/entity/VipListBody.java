/*
 * Request body of the vip list call; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class VipListBody {
}
