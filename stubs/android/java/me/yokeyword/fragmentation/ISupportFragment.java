/*
 * Stand-in for me.yokeyword.fragmentation.ISupportFragment (Fragmentation library, not served).
 * The type a SupportActivity takes for its root fragments; every implementation is an androidx
 * Fragment (SupportFragment).
 */
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
