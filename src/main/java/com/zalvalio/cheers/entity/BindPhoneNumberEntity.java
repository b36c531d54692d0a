/*
 * Reply data of the phone binding call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class BindPhoneNumberEntity {
    public static class DataDTO {
    }
}
