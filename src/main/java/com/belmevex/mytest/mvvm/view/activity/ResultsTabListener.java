/*
 * Switches the results screen between two layouts by tab position. Tab 0 shows the overview and
 * hides the details; tabs 1 to 3 show the details and hide the overview. Any other position leaves
 * both layouts as they were, and unselecting or reselecting a tab does nothing.
 */
package com.belmevex.mytest.mvvm.view.activity;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

class ResultsTabListener implements TabLayout.OnTabSelectedListener {

    public final DetailedResultsActivity activity;

    public ResultsTabListener(DetailedResultsActivity detailedResultsActivity) {
        this.activity = detailedResultsActivity;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab leaves the layouts in the state they were last given.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        int i = tab.getPosition();
        String[] strArr = DetailedResultsActivity.sampleNames;
        DetailedResultsActivity detailedResultsActivity = this.activity;
        detailedResultsActivity.getClass();
        if (i == 0) {
            detailedResultsActivity.binding.layoutDetails.setVisibility(View.GONE);
            detailedResultsActivity.binding.layoutOverview.setVisibility(View.VISIBLE);
        } else {
            // Positions above 3 return before changing either layout, so the previous visibility
            // stays.
            if (i != 1 && i != 2 && i != 3) {
                return;
            }
            detailedResultsActivity.binding.layoutDetails.setVisibility(View.VISIBLE);
            detailedResultsActivity.binding.layoutOverview.setVisibility(View.GONE);
        }
    }
}
