/*
 * Runs after a PDF download attempt for one list row. It clears the list screen's loading flag and
 * card, marks the adapter row at position as downloaded when the file is present, and opens a
 * choice dialog for that file while the activity is still alive. It reaches ListTestActivity
 * through the owning PdfDownloadListener and changes its shared loading, card_loading and
 * examAdapter state.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.view.View;

import com.belmevex.mytest.adapter.new_exam.ListTestAdapter;
import com.belmevex.mytest.data.new_exam.JSONExamObject;
import com.belmevex.mytest.utils.helper.DialogHelper;

import java.io.File;

public final class ExamFileCheckRunnable implements Runnable {
    public final PdfDownloadListener owner;
    public final File file;
    public final int position;
    public final String fileName, filePath;

    public ExamFileCheckRunnable(PdfDownloadListener owner, File file, int position, String fileName, String filePath) {
        this.owner = owner;
        this.file = file;
        this.position = position;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    @Override
    public final void run() {
        PdfDownloadListener listener = owner;
        ListTestActivity activity = listener.activity;
        activity.loading = false;
        activity.card_loading.setVisibility(View.GONE);

        // This check uses the File's own name, while the dialog check below uses the fileName
        // argument; the two checks are separate.
        if (activity.isPdfDownloaded(file.getName())) {
            ListTestAdapter adapter = activity.examAdapter;
            ((JSONExamObject.Question) adapter.items.get(position)).setStatusPdf(1);
            adapter.notifyItemChanged(position);
        }

        // A dialog is shown only on an activity that is neither finishing nor destroyed, since a
        // dialog cannot be attached to a window that is going away.
        if (activity.isPdfDownloaded(fileName) && !activity.isFinishing() && !activity.isDestroyed()) {
            DialogHelper.showChoiceDialog(activity, new ListTestClickHandler(position, 0, listener, fileName, filePath));
        }
    }
}
