/*
 * Handles the response that lists an exam's questions. A missing body or question list fails the
 * item with a toast; otherwise it makes sure the exam's folder exists under the app files
 * directory and starts the per-question downloads at index 0, with a type 0
 * DownloadCompleteCallback that finishes the item. Nothing happens if the fragment has no context.
 */
package com.belmevex.mytest.fragment;

import android.widget.Toast;

import api.callback.ResponseCallback;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.download.ExamDownloadObject;
import com.belmevex.mytest.data.new_exam.JSONExamObject;

import java.io.File;
import java.util.List;

import retrofit2.Response;

public final class ExamFileResponseCallback implements ResponseCallback {
    public final ExamDownloadFragment fragment;
    /**
     * Picks the folder: 0 to 3 map to the FULL, MINI, NAT and SKILL folder names.
     */
    public final int type;
    public final ExamDownloadObject examObject;

    public ExamFileResponseCallback(ExamDownloadFragment examDownloadFragment, int type, ExamDownloadObject examObject) {
        this.fragment = examDownloadFragment;
        this.type = type;
        this.examObject = examObject;
    }

    @Override
    public final void onResponse(Response response) {
        JSONExamObject jSONExamObject;
        ExamDownloadFragment examDownloadFragment = this.fragment;
        if (examDownloadFragment.context != null) {
            File file = null;
            if (response == null || response.body() == null) {
                jSONExamObject = null;
            } else {
                jSONExamObject = (JSONExamObject)response.body();
            }
            ExamDownloadObject examDownloadObject = this.examObject;
            if (jSONExamObject == null || jSONExamObject.getQuestions() == null) {
                Toast.makeText(examDownloadFragment.getContext(), examDownloadFragment.context.getString(R.string.download_complete_msg), Toast.LENGTH_SHORT).show();
                examDownloadFragment.failDownload(examDownloadObject);
                return;
            }
            int examType = this.type;
            // The folder comes from this.type, while later writes build their paths from
            // getTypeExam(), so both must name the same type for the files to land in the folder
            // made here.
            if (examType == 0) {
                file = new File(examDownloadFragment.context.getFilesDir(), "KEY_FOLDER_FULL_TEST_N" + examDownloadObject.getLevel());
            } else if (examType == 1) {
                file = new File(examDownloadFragment.context.getFilesDir(), "KEY_FOLDER_MINI_TEST_N" + examDownloadObject.getLevel());
            } else if (examType == 2) {
                file = new File(examDownloadFragment.context.getFilesDir(), "KEY_FOLDER_NAT_TEST_N" + examDownloadObject.getLevel());
            } else if (examType == 3) {
                file = new File(examDownloadFragment.context.getFilesDir(), "KEY_FOLDER_SKILL_TEST_N" + examDownloadObject.getLevel());
            }
            // Any other type leaves file null and fails the item without a toast; an existing
            // folder is reused, otherwise mkdirs must succeed.
            if (file == null || !(file.exists() ? true : file.mkdirs())) {
                examDownloadFragment.failDownload(examDownloadObject);
                return;
            }
            List<JSONExamObject.Question> questions = jSONExamObject.getQuestions();
            // Checked again because the fragment may have been detached while the response was
            // pending.
            if (examDownloadFragment.isAdded() && examDownloadFragment.context != null) {
                // Status 3 is set on the row before the per-question chain starts.
                examDownloadFragment.adapter.updateStatus(3, examDownloadObject.getPos());
                // questions is passed twice: as the list to walk and as the list
                // DownloadCompleteCallback writes to list_test_v2.json.
                examDownloadFragment.downloadQuestions(examDownloadObject, questions, 0, questions.size(), new DownloadCompleteCallback(examDownloadFragment, examDownloadObject, questions, 0));
            }
        }
    }
}
