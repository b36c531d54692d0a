/*
 * Reply of the third-party userinfo call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class UserinfoEntity {
}
