/*
 * Stand-in for me.yokeyword.fragmentation.SupportActivity (Fragmentation library, not served).
 * An AppCompatActivity that keeps several root fragments in one container and switches between
 * them by show/hide, so each keeps its state, and that routes the back key through
 * onBackPressedSupport.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SupportActivity extends AppCompatActivity {

    /**
     * Adds all fragments to the container at once and shows only the one at showPosition.
     * Fragments left in the container by an earlier instance of the activity are removed first.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment old : fm.getFragments()) {
            if (old.getId() == containerId) ft.remove(old);
        }
        for (int i = 0; i < fragments.length; i++) {
            Fragment f = (Fragment) fragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) ft.hide(f);
        }
        ft.commitNowAllowingStateLoss();
    }

    /** Shows the given fragment and hides every other fragment in its container. */
    public void showHideFragment(ISupportFragment showFragment) {
        Fragment show = (Fragment) showFragment;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f != show && f.getId() == show.getId() && !f.isHidden()) ft.hide(f);
        }
        ft.show(show).commitAllowingStateLoss();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * What the back key does: pops the fragment back stack if it has entries, else finishes the
     * activity. Subclasses override it to change that.
     */
    @SuppressWarnings("deprecation")
    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
