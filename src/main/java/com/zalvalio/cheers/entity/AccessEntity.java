/*
 * Reply of the third-party access_token call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class AccessEntity {
}
