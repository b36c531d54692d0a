/*
 * Request body of the address delete call; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class AddrdeleteBody {
}
