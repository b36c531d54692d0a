/*
 * Reply data of the repair user view call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class RepairuserviewEntity {
    public static class DataDTO {
    }
}
