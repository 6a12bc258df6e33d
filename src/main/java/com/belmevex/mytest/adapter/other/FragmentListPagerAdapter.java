/*
 * Pages through a Fragment list given at construction; the reference is stored, not copied, so
 * changes the caller makes to that list show up in getCount and getItem. saveState hands back the
 * base adapter's bundle with its "states" array set to null.
 */
package com.belmevex.mytest.adapter.other;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList fragments;

    public FragmentListPagerAdapter(FragmentManager fragmentManager, ArrayList fragmentsList) {
        super(fragmentManager);
        this.fragments = fragmentsList;
    }

    @Override
    public final Fragment getItem(int position) {
        // e.g. position 4 with 3 fragments maps to index 1; an empty list throws
        // ArithmeticException here.
        int index = position % fragments.size();
        return (Fragment) fragments.get(index);
    }

    @Override
    public final int getCount() {
        return fragments.size();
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
