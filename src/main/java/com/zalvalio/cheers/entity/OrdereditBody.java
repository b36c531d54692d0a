/*
 * Request body of the order edit call; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class OrdereditBody {
}
