/*
 * Backs a pager with a fixed list of fragments and an optional parallel list of titles. The page
 * count comes from the fragments alone, so the titles list may be shorter or null. Missing titles
 * fall back to an empty string.
 */
package com.belmevex.mytest.adapter.dict;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TitledPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments;
    public final ArrayList titles;

    public TitledPagerAdapter(FragmentManager fm, ArrayList fragments, ArrayList titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes fragments directly, so it must lie below getCount().
        return (Fragment) fragments.get(position);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only a View object is removed from the container; any other object is left as it is.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, with three fragments and two titles, position 2 gets "" rather than an
        // index error.
        if (titles != null && position < titles.size())
            return (String) titles.get(position);
        return "";
    }
}
