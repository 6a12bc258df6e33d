/*
 * Handles taps on the answer-sheet screen by mode: 0 closes the activity, and any other value
 * restarts the scan and clears the previous result.
 */
package com.belmevex.mytest.mvvm.view.activity.search_exam;

import android.view.View;

/**
 * Xử lý tap cho nút quay lại/scan.
 */
public final class AnswerSheetClickListener implements View.OnClickListener {

    public final int mode;

    public final AnswerSheetActivity activity;

    public AnswerSheetClickListener(AnswerSheetActivity answerSheetActivity, int mode) {
        this.mode = mode;
        this.activity = answerSheetActivity;
    }

    @Override
    public final void onClick(View view) {
        AnswerSheetActivity answerSheetActivity = this.activity;
        switch (mode) {
            case 0:
                answerSheetActivity.finish();
                return;
            default:
                // The new scan starts before the card is hidden and its text cleared.
                // DocumentScanCallback makes the card visible again when it shows a copy or upload
                // error.
                answerSheetActivity.startScan();
                answerSheetActivity.binding.cardView.setVisibility(View.GONE);
                answerSheetActivity.binding.textView.setText("");
                return;
        }
    }
}
