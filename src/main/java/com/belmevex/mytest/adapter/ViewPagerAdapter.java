package com.belmevex.mytest.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import adapter.ExamPagerAdapter;

/**
 * Pages are the fragments added with addPager, shown in the order they were added, without tab
 * titles. Call notifyDataSetChanged after adding pages to a pager that is already showing.
 */
public class ViewPagerAdapter extends ExamPagerAdapter {
    public ViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, new ArrayList<Fragment>(), null);
    }

    public void addPager(Fragment fragment) {
        addFragment(fragment);
    }
}
