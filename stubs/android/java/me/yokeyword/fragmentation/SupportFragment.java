/*
 * Stand-in for me.yokeyword.fragmentation.SupportFragment (Fragmentation library, not served).
 * An androidx Fragment that a SupportActivity can load as a root and switch by show/hide; a
 * switch reaches it as onHiddenChanged.
 */
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {
}
