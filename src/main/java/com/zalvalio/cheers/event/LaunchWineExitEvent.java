/*
 * Empty class without state; only its type distinguishes it.
 */
package com.zalvalio.cheers.event;

public class LaunchWineExitEvent {

}
