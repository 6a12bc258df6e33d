/*
 * Feeds a ViewPager a fixed list of BaseEventFragment pages, added with addFragment. Pages have no
 * titles. getItemPosition reports every page as gone whenever the data changes, and getItem
 * returns null for any position past the list.
 */
package com.belmevex.mytest.adapter.other;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belmevex.mytest.fragment.BaseEventFragment;

import java.util.ArrayList;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    /**
     * Fragments must be added before the pager asks for pages, because getCount reads this list's
     * current size.
     */
    public final ArrayList<BaseEventFragment> fragments = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return null;
    }

    // Makes the pager recreate every page when the data set changes
    @Override
    public final int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public final void addFragment(BaseEventFragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // Positions past the end yield null instead of throwing.
        return position < fragments.size() ? fragments.get(position) : null;
    }
}
