/*
 * Keeps the activity's clear button in step with the search field by calling updateClearButton
 * after every edit; the before and during callbacks do nothing.
 */
package com.belmevex.mytest.activity.dict;

import android.text.Editable;
import android.text.TextWatcher;

class DictSearchTextWatcher implements TextWatcher {
    public final DictActivity activity;

    public DictSearchTextWatcher(DictActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        activity.updateClearButton();
    }
}
