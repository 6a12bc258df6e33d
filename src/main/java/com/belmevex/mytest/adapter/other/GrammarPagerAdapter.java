/*
 * Pages over a fragment list and a parallel title list, both supplied by the caller, and
 * addFragment appends to both and notifies the pager. The page count comes from the fragment list
 * alone, while titles are looked up by the same position.
 */
package com.belmevex.mytest.adapter.other;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belmevex.mytest.fragment.explain.GrammarQuestionFragment;

import java.util.ArrayList;

public class GrammarPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<Fragment> fragments;
    public final ArrayList<String> titles;

    public GrammarPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public final Fragment getItem(int position) {
        // The modulo maps any non-negative position into the list, so with 4 fragments position 5
        // returns index 1; an empty list makes it divide by zero.
        return fragments.get(position % fragments.size());
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    public final void addFragment(GrammarQuestionFragment fragment, String title) {
        // Either list may be null here, but titles must stay as long as fragments because
        // getPageTitle indexes titles with page positions.
        if (fragments != null) {
            fragments.add(fragment);
        }
        if (titles != null) {
            titles.add(title);
        }
        notifyDataSetChanged();
    }

    // Every page is recreated on notifyDataSetChanged
    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    // Drops the saved fragment states from the bundle
    @Override
    public final Parcelable saveState() {
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            // Only the "states" entry is cleared; the rest of the bundle from the superclass is
            // returned unchanged.
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }
}
