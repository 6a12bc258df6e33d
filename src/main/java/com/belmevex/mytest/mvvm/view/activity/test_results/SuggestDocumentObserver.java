package com.belmevex.mytest.mvvm.view.activity.test_results;

import androidx.lifecycle.Observer;

import java.util.List;

import recycler.DocumentAdapter;

/**
 * Pushes loaded documents into the activity's adapter.
 */
public final class SuggestDocumentObserver implements Observer<List> {
    public final SuggestDocumentActivity activity;

    public SuggestDocumentObserver(SuggestDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List documents) {
        // An empty result replaces the items already shown, clearing the list. A null list
        // throws once the adapter counts its items.
        DocumentAdapter documentAdapter = activity.documentAdapter;
        documentAdapter.items = documents;
        documentAdapter.notifyDataSetChanged();
    }
}
