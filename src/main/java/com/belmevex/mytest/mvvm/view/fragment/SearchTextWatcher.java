/*
 * Debounces the search box: each edit cancels the pending search and schedules a new kind 0
 * DelayedTextTask 300 ms later.
 */
package com.belmevex.mytest.mvvm.view.fragment;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    public final NewTheoryFragment owner;

    public SearchTextWatcher(NewTheoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Handler handler = this.owner.searchHandler;
        // Clearing every pending post means a burst of keystrokes ends in one search, run on the
        // final text.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new DelayedTextTask(editable, this, 0), 300L);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
}
