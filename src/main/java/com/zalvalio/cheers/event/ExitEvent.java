/*
 * Empty class with no fields; its type alone carries the meaning.
 */
package com.zalvalio.cheers.event;

public class ExitEvent {

}
