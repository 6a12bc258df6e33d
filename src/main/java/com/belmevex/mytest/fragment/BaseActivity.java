/*
 * Keeps one of two callback setups in the same Object-typed fields and acts on the one its
 * constructor filled. In the download setup, onEnabled saves one exam question as JSON, advances
 * the row's progress and asks the fragment to save the next question. This forms a chain that ends
 * at the first failed write. In the report setup, execute sends the text typed in an EditText as a
 * theory report and closes the dialog. Calling the method that does not match the constructor used
 * fails on its casts.
 */
package com.belmevex.mytest.fragment;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Toast;

import app.callback2.Command;
import app.callback2.EnabledListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.download.ExamDownloadObject;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.data.new_exam.JSONExamObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.TaggedCallbackHandler;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;
import com.google.gson.Gson;

import java.util.List;

public final class BaseActivity implements EnabledListener, Command {
    /**
     * What each field holds depends on the constructor. In the report setup, target is the
     * EditText and callback the dialog. In the download setup, target is the fragment and callback
     * the DownloadCompleteCallback.
     */
    public final Object target;
    public final Object source;
    public final int index;
    public final int total;
    public final Object download;
    public final Object payload;
    public final Object items;
    public final Object callback;

    public BaseActivity(EditText editText, Activity activity, int mainIndex, int subIndex, String path, String contentId, String option, androidx.appcompat.app.AlertDialog dialog) {
        this.target = editText;
        this.source = activity;
        this.index = mainIndex;
        this.total = subIndex;
        this.download = path;
        this.payload = contentId;
        this.items = option;
        this.callback = dialog;
    }

    public BaseActivity(ExamDownloadFragment fragment, JSONExamObject.Question question, ExamDownloadObject download, ObjectJLPT jlpt, int index, int total, List items, DownloadCompleteCallback callback) {
        this.target = fragment;
        this.source = question;
        this.download = download;
        this.payload = jlpt;
        this.index = index;
        this.total = total;
        this.items = items;
        this.callback = callback;
    }


    @Override
    public final void onEnabled(boolean enabled) {
        ExamDownloadFragment fragment = (ExamDownloadFragment) this.target;
        String fileName = "test_" + ((JSONExamObject.Question) this.source).getId() + ".json";
        boolean success = false;
        // The exam type picks the folder: 0 is full, 1 mini, 2 NAT and 3 skill test, each followed
        // by the level. For type 1, level 3 and question id 57 the path is
        // KEY_FOLDER_MINI_TEST_N3/test_57.json. Any other type writes nothing and leaves success
        // false.
        if (((ExamDownloadObject) this.download).getTypeExam() == 0) {
            success = DialogHelper.writeTextFile(fragment.context, "KEY_FOLDER_FULL_TEST_N" + ((ExamDownloadObject) this.download).getLevel() + "/" + fileName, new Gson().toJson((ObjectJLPT) this.payload));
        } else if (((ExamDownloadObject) this.download).getTypeExam() == 1) {
            success = DialogHelper.writeTextFile(fragment.context, "KEY_FOLDER_MINI_TEST_N" + ((ExamDownloadObject) this.download).getLevel() + "/" + fileName, new Gson().toJson((ObjectJLPT) this.payload));
        } else if (((ExamDownloadObject) this.download).getTypeExam() == 2) {
            success = DialogHelper.writeTextFile(fragment.context, "KEY_FOLDER_NAT_TEST_N" + ((ExamDownloadObject) this.download).getLevel() + "/" + fileName, new Gson().toJson((ObjectJLPT) this.payload));
        } else if (((ExamDownloadObject) this.download).getTypeExam() == 3) {
            success = DialogHelper.writeTextFile(fragment.context, "KEY_FOLDER_SKILL_TEST_N" + ((ExamDownloadObject) this.download).getLevel() + "/" + fileName, new Gson().toJson((ObjectJLPT) this.payload));
        }
        DownloadCompleteCallback callback = (DownloadCompleteCallback) this.callback;
        if (success) {
            // This is the percentage of questions saved so far, shown for the row at getPos().
            // With index 2 and total 10 it is 100 * 3 / 10 = 30.
            fragment.adapter.updateProgress(100 * (this.index + 1) / this.total, ((ExamDownloadObject) this.download).getPos());
            fragment.saveNextQuestion((ExamDownloadObject) this.download, (List) this.items, this.index + 1, this.total, callback);
            return;
        }
        // A failed write ends the chain and reports false to the DownloadCompleteCallback instead
        // of saving further questions.
        callback.onEnabled(false);
    }

    @Override // app.callback2.Command
    public final void execute() {
        EditText editText = (EditText) this.target;
        String content = editText.getText().toString().trim();
        Activity activity = (Activity) this.source;
        // Input that is empty or only whitespace shows a toast and leaves the dialog open so the
        // user can type again.
        if (content.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.multi_msg), Toast.LENGTH_SHORT).show();
        } else {
            MigiiRepository migiiRepository = new MigiiRepository();
            // The text is sent with an "Android: " prefix. The dialog is dismissed once this call
            // returns, and the reply goes to the TaggedCallbackHandler.
            migiiRepository.reportTheory(this.index, this.total, (String) this.download, (String) this.payload, "Android: ".concat(content), (String) this.items, new TaggedCallbackHandler(activity, 1));
            ((androidx.appcompat.app.AlertDialog) this.callback).dismiss();
        }
    }
}
