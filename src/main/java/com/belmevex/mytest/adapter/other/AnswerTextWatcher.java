/*
 * Watches a survey row's free-text answer. After each edit it trims the whole text and reports it
 * to the adapter's current listener, using the row position fixed when the watcher was made.
 */
package com.belmevex.mytest.adapter.other;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmevex.mytest.view.dialog.SurveyCallback;

class AnswerTextWatcher implements TextWatcher {
    public final SurveyAdapter adapter;
    public final int position;

    public AnswerTextWatcher(SurveyAdapter surveyAdapter, int position) {
        this.adapter = surveyAdapter;
        this.position = position;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        // Because of the trim, leading or trailing spaces never reach the listener, and an
        // all-space entry is reported as an empty string.
        String trim = s.toString().trim();
        SurveyCallback surveyCallback = this.adapter.listener;
        if (surveyCallback != null) {
            surveyCallback.onSurveyAnswerChanged(this.position, trim);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
