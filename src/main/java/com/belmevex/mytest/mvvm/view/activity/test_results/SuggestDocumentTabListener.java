/*
 * Tab listener for the suggested-document screen that reloads documents on every tab selection by
 * passing a one-based kind to activity.loadExamDocument. Leaving a tab or selecting the same tab
 * again does nothing.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

class SuggestDocumentTabListener implements TabLayout.OnTabSelectedListener {
    @NonNull
    public final SuggestDocumentActivity activity;

    public SuggestDocumentTabListener(@NonNull SuggestDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Adds one to tab.getPosition() before loading, so a value of 0 loads document kind 1.
        int kind = tab.getPosition() + 1;
        activity.loadExamDocument(kind);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
