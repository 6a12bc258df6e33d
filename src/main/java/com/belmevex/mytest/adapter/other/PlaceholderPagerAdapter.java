/*
 * A pager adapter with no page titles, created only through its protected constructor, so only
 * from a subclass or this package.
 */
package com.belmevex.mytest.adapter.other;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class PlaceholderPagerAdapter extends FragmentStatePagerAdapter {
    @Override
    public final Fragment getItem(int position) {
        throw null;
    }

    @Override
    public final int getCount() {
        throw null;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return null;
    }

    protected PlaceholderPagerAdapter() {
        super(null);
    }
}
