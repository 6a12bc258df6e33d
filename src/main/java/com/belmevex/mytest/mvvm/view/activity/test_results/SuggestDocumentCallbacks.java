/*
 * Links SuggestDocumentActivity to the click-listener interfaces of DocumentAdapter and
 * SuggestionAdapter; it only stores the activity and declares no methods of its own.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import androidx.annotation.NonNull;

import recycler.DocumentAdapter;
import recycler.SuggestionAdapter;

public final class SuggestDocumentCallbacks implements DocumentAdapter.DocumentClickListener,
        SuggestionAdapter.SuggestionClickListener {
    @NonNull
    public final SuggestDocumentActivity activity;

    public SuggestDocumentCallbacks(@NonNull SuggestDocumentActivity activity) {
        this.activity = activity;
    }
}
