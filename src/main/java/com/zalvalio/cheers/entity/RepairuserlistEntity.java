/*
 * Reply data of the repair user list call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class RepairuserlistEntity {
    public static class DataDTO {
    }
}
