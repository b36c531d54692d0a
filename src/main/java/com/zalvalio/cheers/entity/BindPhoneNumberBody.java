/*
 * Request body that binds a phone number to a third-party login; the app sets no field on it.
 */
package com.zalvalio.cheers.entity;

public class BindPhoneNumberBody {
}
