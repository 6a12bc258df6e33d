/*
 * Serves a list of Fragment objects to a FragmentPagerAdapter, so a ViewPager shows one page per
 * list entry; getCount follows the list's size, and addFragment appends pages.
 */
package com.belmevex.mytest.adapter.other;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class FragmentListPagerAdapter2 extends  androidx.fragment.app.FragmentPagerAdapter {

    public final ArrayList fragments;

    /**
     * Keeps the given list itself rather than a copy, so later changes the caller makes to that
     * list change the pages.
     */
    public FragmentListPagerAdapter2(FragmentManager fm, ArrayList fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public FragmentListPagerAdapter2(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions at or past the end of the list get a fresh empty Fragment instead of an
        // exception.
        if (position < fragments.size()) {
            return (Fragment) fragments.get(position);
        } else {
            return new Fragment();
        }
    }

    /**
     * The fragment held at position, or null outside the list; unlike getItem it never makes a new
     * one.
     */
    public Fragment getFragmentAt(int position) {
        return position >= 0 && position < fragments.size() ? (Fragment) fragments.get(position) : null;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
