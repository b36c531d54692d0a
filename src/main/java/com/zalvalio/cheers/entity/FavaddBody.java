/*
 * Request body of the favourite call; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class FavaddBody {
}
