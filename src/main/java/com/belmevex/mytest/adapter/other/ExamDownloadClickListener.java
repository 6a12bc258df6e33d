/*
 * Click handler for an exam download row that keeps the exam and its index. Mode 0 asks the
 * adapter's listener to start a download unless the exam's status is 1, 2 or 3. Any other mode
 * passes a MultiAction tagged 4, with the clicked view, to AnimationHelper.animate.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;

import actions.MultiAction;

import com.belmevex.mytest.data.ExamJSONObject;
import com.belmevex.mytest.data.download.ExamDownloadObject;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ExamDownloadClickListener implements View.OnClickListener {
    public final int mode;
    public final ExamDownloadAdapter adapter;
    public final ExamJSONObject exam;
    public final int index;

    public ExamDownloadClickListener(ExamDownloadAdapter examDownloadAdapter, ExamJSONObject examJSONObject, int index, int mode) {
        this.mode = mode;
        this.adapter = examDownloadAdapter;
        this.exam = examJSONObject;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ExamDownloadAdapter examDownloadAdapter = this.adapter;
                examDownloadAdapter.getClass();
                ExamJSONObject exam = this.exam;
                // The request is built from the exam's level, this row's index and the exam's
                // type. The listener is read without a null check, so it must be set before such a
                // click.
                if (exam.getStatus() != 1 && exam.getStatus() != 2 && exam.getStatus() != 3) {
                    examDownloadAdapter.listener.onExamDownload(new ExamDownloadObject(exam.getLevel(), this.index, exam.getType()));
                    return;
                }
                return;
            default:
                AnimationHelper.animate(view, new MultiAction(this.adapter, this.exam, this.index, 4), 0.96f);
                return;
        }
    }
}
