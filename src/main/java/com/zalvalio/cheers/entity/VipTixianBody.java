/*
 * Request body of the withdrawal call; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class VipTixianBody {
}
