/*
 * Empty marker class: only its type carries meaning, with no fields or methods.
 */
package com.pk.im.event;

public class LoadBillvent {
}
