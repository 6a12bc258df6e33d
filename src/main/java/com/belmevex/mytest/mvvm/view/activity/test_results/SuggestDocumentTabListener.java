package com.belmevex.mytest.mvvm.view.activity.test_results;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

class SuggestDocumentTabListener implements TabLayout.e_2 {
    @NonNull
    public final SuggestDocumentActivity activity;

    public SuggestDocumentTabListener(@NonNull SuggestDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(TabLayout.h_2 tab) {
        // Adds one to tab.c before loading, so a value of 0 loads document kind 1.
        int kind = tab.c + 1;
        activity.loadExamDocument(kind);
    }

    @Override
    public final void b(TabLayout.h_2 tab) {
    }
}
