/*
 * Request body of the party edit call; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class EditWineOrderBody {
}
