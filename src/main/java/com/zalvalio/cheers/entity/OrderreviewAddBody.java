/*
 * Request body of the order review call; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class OrderreviewAddBody {
}
