/*
 * Request body of the master order list call; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class MasterorderlistBody {
}
