/*
 * Field-less, method-less class whose type is its only content.
 */
package com.zalvalio.cheers.event;

public class LayoutEvent {

}
