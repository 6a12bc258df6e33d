/*
 * Lets a user type an exam ID and press the keyboard's Done action so the scanner activity
 * requests that exam.
 */
package com.belmevex.mytest.activity.qr_exam;

import android.view.KeyEvent;
import android.widget.TextView;

import com.belmevex.mytest.utils.helper.DialogHelper;

public final class ExamIdSearchListener implements TextView.OnEditorActionListener {
    public final QRScannerActivity activity;

    public ExamIdSearchListener(QRScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        QRScannerActivity scannerActivity = this.activity;
        // 6 is EditorInfo.IME_ACTION_DONE; any other action is reported as not handled.
        if (actionId != 6) {
            return false;
        }
        DialogHelper.hideKeyboard(scannerActivity);
        String input = textView.getText().toString().trim();
        try {
            scannerActivity.requestExam(Integer.parseInt(input), "search_question_exam_ID_click");
            return true;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
