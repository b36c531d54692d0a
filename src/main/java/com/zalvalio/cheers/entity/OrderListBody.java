/*
 * Request body of the order list call; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class OrderListBody {
}
