/*
 * Request body of the third-party access_token call; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class AccessBody {
}
