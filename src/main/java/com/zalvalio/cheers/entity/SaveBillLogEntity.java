/*
 * Reply data of the bill payment; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class SaveBillLogEntity {
    public static class DataDTO {
    }
}
