/*
 * Request body of the master order finish call; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class MasterorderfinishBody {
}
