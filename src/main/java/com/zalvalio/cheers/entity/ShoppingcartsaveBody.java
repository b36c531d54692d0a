/*
 * Request body that adds goods to the cart; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class ShoppingcartsaveBody {
}
