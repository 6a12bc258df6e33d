/*
 * Maps the selected tab to a tip type and reloads the saved-tips adapter with that type: position
 * 0 gives type 3, 1 gives 1, 2 gives 2 and 3 gives 4. selectedType is stored before the reload, so
 * removeTip later refreshes the same type. Positions above 3 change nothing, and unselect or
 * reselect events are ignored.
 */
package com.belmevex.mytest.mvvm.view.activity;

import com.google.android.material.tabs.TabLayout;

class SavedTipsTabListener implements TabLayout.OnTabSelectedListener {

    public final SavedTipsActivity activity;

    public SavedTipsTabListener(SavedTipsActivity savedTipsActivity) {
        this.activity = savedTipsActivity;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        int i = tab.getPosition();
        SavedTipsActivity savedTipsActivity = this.activity;
        if (i == 0) {
            // The first tab shows type 3, not type 1.
            savedTipsActivity.selectedType = 3;
            savedTipsActivity.tipsAdapter.setExams(savedTipsActivity.getTipsByType(3));
            return;
        }
        if (i == 1) {
            savedTipsActivity.selectedType = 1;
            savedTipsActivity.tipsAdapter.setExams(savedTipsActivity.getTipsByType(1));
            return;
        }
        if (i == 2) {
            savedTipsActivity.selectedType = 2;
            savedTipsActivity.tipsAdapter.setExams(savedTipsActivity.getTipsByType(2));
        } else {
            // Any position above 3 returns, leaving both selectedType and the list unchanged.
            if (i != 3) {
                return;
            }
            savedTipsActivity.selectedType = 4;
            savedTipsActivity.tipsAdapter.setExams(savedTipsActivity.getTipsByType(4));
        }
    }
}
