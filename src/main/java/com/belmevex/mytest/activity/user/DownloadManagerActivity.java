package com.belmevex.mytest.activity.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.belmevex.mytest.R;
import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Offline downloads: one tab for theory (in the languages that have it), one per level N5..N1 and
 * one for exams. ActivityRunnable 1 fills the tabs and pages.
 */
@AndroidEntryPoint
public class DownloadManagerActivity extends DownloadManagerBaseActivity {
    public TabLayout tab_layout;
    public ViewPager view_pager;
    /** Tab titles, theory first; ActivityRunnable skips it when the language has no theory. */
    public String[] type_download_arrays;
    public boolean hasTheory;

    public DownloadManagerActivity() {
        injected = false;
        addOnContextAvailableListener(new DownloadManagerBackCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tab_layout = new TabLayout(this);
        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        root.addView(tab_layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view_pager = new ViewPager(this);
        view_pager.setId(View.generateViewId());
        root.addView(view_pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        type_download_arrays = new String[]{getString(R.string.theory), "N5", "N4", "N3", "N2", "N1",
                getString(R.string.exam)};
        new ActivityRunnable(this, 1).run();
    }
}
