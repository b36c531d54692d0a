/*
 * Request body of the review reply call; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class OrderreviewreplyBody {
}
