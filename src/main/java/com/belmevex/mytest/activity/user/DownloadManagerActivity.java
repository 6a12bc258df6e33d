package com.belmevex.mytest.activity.user;

import android.os.Bundle;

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
        setContentView(R.layout.activity_download_manager);
        tab_layout = findViewById(R.id.tab_layout);
        view_pager = findViewById(R.id.view_pager);

        type_download_arrays = new String[]{getString(R.string.theory), "N5", "N4", "N3", "N2", "N1",
                getString(R.string.exam)};
        new ActivityRunnable(this, 1).run();
    }
}
