/*
 * Request body of the repair user list call; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class RepairuserlistBody {
}
