/*
 * Order counts per status; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class OrderNumsEntity {
}
