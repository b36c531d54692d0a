/*
 * Request body of the points exchange call; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class ExchangeOrderBody {
}
