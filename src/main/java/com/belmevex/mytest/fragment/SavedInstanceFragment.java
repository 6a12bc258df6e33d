package com.belmevex.mytest.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

/**
 * Headless retained fragment that keeps an activity's saved state in memory, so a large state
 * does not travel through the system's transaction buffer. The activity pushes a copy in
 * onSaveInstanceState (then clears the bundle it hands back) and pops it in
 * onRestoreInstanceState. Lost when the process dies, like any retained fragment.
 */
public class SavedInstanceFragment extends Fragment {

    private static final String TAG = "SavedInstanceFragment";

    private Bundle instanceBundle;

    public SavedInstanceFragment() {
        setRetainInstance(true);
    }

    /**
     * The fragment already added to this manager, or a new one added (and committed at once).
     */
    public static SavedInstanceFragment getInstance(FragmentManager fragmentManager) {
        SavedInstanceFragment fragment = (SavedInstanceFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new SavedInstanceFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    public SavedInstanceFragment pushData(Bundle instanceState) {
        instanceBundle = instanceState;
        return this;
    }

    /**
     * The pushed state, handed out once: the fragment forgets it, and a second call gives null.
     */
    public Bundle popData() {
        Bundle out = instanceBundle;
        instanceBundle = null;
        return out;
    }
}
