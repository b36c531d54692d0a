/*
 * Data of the account-balance call; the app reads no field of it.
 */
package com.zalvalio.cheers.entity;

public class AccountList {
}
