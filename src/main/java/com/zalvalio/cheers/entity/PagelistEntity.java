/*
 * Reply data of the relation page list call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class PagelistEntity {
    public static class DataDTO {
    }
}
