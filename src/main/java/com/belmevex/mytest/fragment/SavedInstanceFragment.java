package com.belmevex.mytest.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

/**
 * A retained, view-less fragment that keeps an activity's saved state outside the system bundle,
 * so a large state does not overflow the binder transaction on save.
 */
@SuppressWarnings("deprecation")
public class SavedInstanceFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;
    public static final String TAG = "SavedInstanceFragment";

    // The state kept across recreation; null until something is stored.
    public Bundle savedBundle;

    public SavedInstanceFragment() {
        setRetainInstance(true);
    }

    // The fragment already added under TAG, or a new one added to the manager.
    public static SavedInstanceFragment getInstance(FragmentManager fragmentManager) {
        SavedInstanceFragment fragment = (SavedInstanceFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new SavedInstanceFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }

    public SavedInstanceFragment pushData(Bundle bundle) {
        if (savedBundle == null) savedBundle = bundle;
        else savedBundle.putAll(bundle);
        return this;
    }

    // Hands the stored state back once and forgets it.
    public Bundle popData() {
        Bundle bundle = savedBundle;
        savedBundle = null;
        return bundle;
    }
}
