/*
 * Pages through a public Fragment list that must be set before first use, because getCount reads
 * it with no null check. The bundle saved by the base adapter is returned with its "states" entry
 * set to null, and no page has a title.
 */
package com.belmevex.mytest.adapter.other;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class ArrayFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList fragments;

    public ArrayFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // The modulo wraps the position into the list; e.g. position 4 of 3 gives 1, and a list of
        // size zero throws ArithmeticException.
        int index = position % fragments.size();
        return (Fragment) fragments.get(index);
    }

    @Override
    public final Parcelable saveState() {
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return null;
    }
}
