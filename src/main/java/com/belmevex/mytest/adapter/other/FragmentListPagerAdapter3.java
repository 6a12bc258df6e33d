/*
 * Pager adapter over a caller-supplied list of fragments. Each page is the fragment at that list
 * position, and page titles are always null.
 */
package com.belmevex.mytest.adapter.other;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class FragmentListPagerAdapter3 extends FragmentStatePagerAdapter {
    public ArrayList fragments;

    public FragmentListPagerAdapter3(FragmentManager fragmentManager, ArrayList fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public final Fragment getItem(int position) {
        // The modulo wraps any position at or past the list size back into range; for example,
        // position 5 with 3 fragments returns the fragment at index 2.
        return (Fragment) this.fragments.get(position % this.fragments.size());
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public final Parcelable saveState() {
        // The superclass keeps each page's saved fragment state under "states". Overwriting that
        // key with null leaves those states out of the returned bundle.
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }
}
