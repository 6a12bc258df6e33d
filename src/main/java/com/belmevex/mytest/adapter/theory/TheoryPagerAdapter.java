/*
 * Feeds a ViewPager a fixed three pages taken from the given fragment list.
 */
package com.belmevex.mytest.adapter.theory;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TheoryPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public TheoryPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // Only the visible page's fragment is moved to the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // getCount is fixed at 3, so the list needs at least three fragments; any higher position
        // would get an empty Fragment.
        if (position < 3) {
            return fragments.get(position);
        }
        return new Fragment();
    }

    @Override
    public int getCount() {
        return 3;
    }
}
