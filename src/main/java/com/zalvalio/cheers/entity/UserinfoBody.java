/*
 * Request body of the third-party userinfo call; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class UserinfoBody {
}
