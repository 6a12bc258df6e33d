/*
 * Final step of a queued download chain: it turns the outcome of the earlier steps into a saved
 * JSON file and a stored marker, then advances the owning fragment's queue. The item being
 * finished is expected at index 0 of pendingDownloads or downloadQueue; it is removed there and
 * downloading is cleared before the new head is started. data and extra are untyped and cast per
 * branch, so the creator must pass the matching objects. If the fragment is no longer added,
 * nothing happens.
 */
package com.belmevex.mytest.fragment;

import android.widget.Toast;

import app.callback2.EnabledListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.download.ExamDownloadObject;
import com.belmevex.mytest.data.download.PracticeDownloadObject;
import com.belmevex.mytest.data.new_exam.JSONExamObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Completion for one download: type 0 is an exam on ExamDownloadFragment, any other type a
 * practice on PracticeDownloadFragment. success is the result of the earlier steps. On success it saves
 * a marker, marks the row and starts the next pending item.
 */
public final class DownloadCompleteCallback implements EnabledListener {
    public final int type;
    public final BaseEventFragment fragment;
    /**
     * For exams an ExamDownloadObject, for practice a PracticeDownloadObject.
     */
    public final Object data;
    /**
     * For exams the question list written to list_test_v2.json, for practice the
     * PracticeJSONObject written whole.
     */
    public final Object extra;

    public DownloadCompleteCallback(BaseEventFragment baseEventFragment, Object data, Object extra, int type) {
        this.type = type;
        this.fragment = baseEventFragment;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onEnabled(boolean success) {
        boolean writeTextFile;
        switch (type) {
            case 0:
                ExamDownloadFragment examDownloadFragment = (ExamDownloadFragment) fragment;
                // Checked so a callback arriving after the fragment has left its activity touches
                // neither its views nor its files.
                if (examDownloadFragment.isAdded()) {
                    ExamDownloadObject examDownloadObject = (ExamDownloadObject) data;
                    List<JSONExamObject.Question> list = (List) extra;
                    // The list file is only written when success is true. Exam types outside 0..3 count
                    // as a failed write.
                    if (!success) {
                        writeTextFile = false;
                    } else if (examDownloadObject.getTypeExam() == 0) {
                        // E.g. a full test at level 2 writes
                        // "KEY_FOLDER_FULL_TEST_N2/list_test_v2.json", inside the folder
                        // ExamFileResponseCallback created.
                        writeTextFile = DialogHelper.writeTextFile(examDownloadFragment.context, "KEY_FOLDER_FULL_TEST_N" + examDownloadObject.getLevel() + "/list_test_v2.json", new Gson().toJson(list));
                    } else if (examDownloadObject.getTypeExam() == 1) {
                        writeTextFile = DialogHelper.writeTextFile(examDownloadFragment.context, "KEY_FOLDER_MINI_TEST_N" + examDownloadObject.getLevel() + "/list_test_v2.json", new Gson().toJson(list));
                    } else if (examDownloadObject.getTypeExam() == 2) {
                        writeTextFile = DialogHelper.writeTextFile(examDownloadFragment.context, "KEY_FOLDER_NAT_TEST_N" + examDownloadObject.getLevel() + "/list_test_v2.json", new Gson().toJson(list));
                    } else {
                        writeTextFile = examDownloadObject.getTypeExam() == 3 ? DialogHelper.writeTextFile(examDownloadFragment.context, "KEY_FOLDER_SKILL_TEST_N" + examDownloadObject.getLevel() + "/list_test_v2.json", new Gson().toJson(list)) : false;
                    }
                    if (!success || !writeTextFile) {
                        // The same toast and failDownload follow a failed earlier step and a
                        // failed write alike.
                        Toast.makeText(examDownloadFragment.getContext(), examDownloadFragment.context.getString(R.string.download_complete_msg), Toast.LENGTH_SHORT).show();
                        examDownloadFragment.failDownload(examDownloadObject);
                        return;
                    }
                    // Type 3 gets its file but no marker; the marker removal in
                    // FragmentActionListener.onExamDownload also covers types 0 to 2 only.
                    if (examDownloadObject.getTypeExam() == 0) {
                        // E.g. a stored "(keyMiniTest_N1)" plus a full test at level 3 gives
                        // "(keyMiniTest_N1)(keyFullTest_N3)"; onExamDownload cuts the same token
                        // out on delete.
                        examDownloadFragment.preferences.saveDownloadExamV2(examDownloadFragment.preferences.getDownloadExamV2() + "(keyFullTest_N" + examDownloadObject.getLevel() + ")");
                    } else if (examDownloadObject.getTypeExam() == 1) {
                        examDownloadFragment.preferences.saveDownloadExamV2(examDownloadFragment.preferences.getDownloadExamV2() + "(keyMiniTest_N" + examDownloadObject.getLevel() + ")");
                    } else if (examDownloadObject.getTypeExam() == 2) {
                        examDownloadFragment.preferences.saveDownloadExamV2(examDownloadFragment.preferences.getDownloadExamV2() + "(keyNATTest_N" + examDownloadObject.getLevel() + ")");
                    }
                    // Status 1 is the value set on success; ExamFileResponseCallback sets 3 before
                    // the question chain and onExamDownload sets 4 after a delete.
                    examDownloadFragment.adapter.updateStatus(1, examDownloadObject.getPos());
                    ArrayList<ExamDownloadObject> arrayList = examDownloadFragment.pendingDownloads;
                    // Removes the finished item, which must be the queue head; downloading is
                    // cleared before the next head goes to downloadExam.
                    arrayList.remove(0);
                    examDownloadFragment.downloading = false;
                    if (!arrayList.isEmpty()) {
                        examDownloadFragment.downloadExam(arrayList.get(0));
                        return;
                    }
                    return;
                }
                return;
            default:
                PracticeDownloadFragment practiceDownloadFragment = (PracticeDownloadFragment) fragment;
                if (practiceDownloadFragment.isAdded()) {
                    // E.g. level 3, id 17 gives "Mytest_N3_17.json". It is only written when success is
                    // true, because of short-circuit evaluation.
                    String fileName = "Mytest_N" + practiceDownloadFragment.level + "_" + ((PracticeDownloadObject) data).getId() + ".json";
                    if (!success || !DialogHelper.writeTextFile(practiceDownloadFragment.context, fileName, new Gson().toJson((PracticeJSONObject) extra))) {
                        Toast.makeText(practiceDownloadFragment.getContext(), practiceDownloadFragment.context.getString(R.string.download_complete_msg), Toast.LENGTH_SHORT).show();
                        // Same failure path as the exam branch, through onDownloadFailed.
                        practiceDownloadFragment.onDownloadFailed((PracticeDownloadObject) data);
                        return;
                    }
                    // Appends e.g. "(N3-17)", then refreshes adapter.content so it includes the
                    // marker just added.
                    practiceDownloadFragment.preferences.saveDownloadExamV2(practiceDownloadFragment.preferences.getDownloadExamV2() + "(N" + practiceDownloadFragment.level + "-" + ((PracticeDownloadObject) data).getId() + ")");
                    practiceDownloadFragment.adapter.content = practiceDownloadFragment.preferences.getDownloadExamV2();
                    // Same success status 1 as the exam branch, set through setItemStatus.
                    practiceDownloadFragment.adapter.setItemStatus(1, ((PracticeDownloadObject) data).getPos());
                    ArrayList<PracticeDownloadObject> arrayList2 = practiceDownloadFragment.downloadQueue;
                    // Pops the finished head, then continues with the next queued practice if
                    // there is one.
                    arrayList2.remove(0);
                    practiceDownloadFragment.downloading = false;
                    if (!arrayList2.isEmpty()) {
                        practiceDownloadFragment.downloadPractice(arrayList2.get(0));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
