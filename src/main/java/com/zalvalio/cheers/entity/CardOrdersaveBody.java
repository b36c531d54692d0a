/*
 * Request body of the card order call; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class CardOrdersaveBody {
}
