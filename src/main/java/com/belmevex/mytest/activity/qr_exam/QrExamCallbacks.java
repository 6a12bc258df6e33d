/*
 * Handles the QR exam overview screen's events. A scanned result such as "3.5" opens the test
 * screen at that page and question. The answer sheet's returned answers are spread into the
 * question list by skill and level, then pushed to the overview fragment. An index change opens
 * the answer sheet for a skill and, after a delay, jumps the pager to its last page.
 */
package com.belmevex.mytest.activity.qr_exam;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.camera.core.ImageProxy;
import androidx.fragment.app.Fragment;

import app.callback2.IndexChangeListener;
import app.callback2.ResultListener;

import com.belmevex.mytest.activity.jlpt.new_exam.JLPTTestActivity;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.data.other.ObjectHashMap;
import com.belmevex.mytest.fragment.qr_exam.QrExamOverViewFragment;
import com.belmevex.mytest.mvvm.view.activity.search_exam.AnswerSheetActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.util.ArrayList;

import adapter.ExamPagerAdapter;

/**
 * One object serves four callbacks. activityRef is the overview screen for the first three and is
 * cast to ImageProxy in onComplete.
 */
public final class QrExamCallbacks implements ResultListener, androidx.activity.result.ActivityResultCallback, IndexChangeListener, OnCompleteListener {

    public final Object activityRef;

    public QrExamCallbacks(Object activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public final void onResult(int mode, String result) {
        OverviewExamQrCodeActivity host = (OverviewExamQrCodeActivity) activityRef;
        host.getClass();
        Bundle params = new Bundle();
        params.putString("level", "N" + host.appHelper.getLevel());
        String eventName;
        // The same page-0 test sets IS_FROM_AUDIO_QR_EXAM below.
        if (host.binding.viewPager.getCurrentItem() == 0) {
            eventName = "search_exam_QR_audio_click";
        } else {
            eventName = "search_exam_QR_answer_click";
        }
        host.logFirebaseEvent(params, eventName);
        int page = 0;
        int question = 0;
        // "3.5" gives page 2 and question 4, both zero-based. A result that doesn't split into
        // exactly two parts, such as "3" or "3.5.1", keeps both at 0.
        String[] parts = result.split("\\.");
        if (parts.length == 2) {
            try {
                page = Integer.parseInt(parts[0]) - 1;
                question = Integer.parseInt(parts[1]) - 1;
            } catch (NumberFormatException e) {
                page = 0;
                question = 0;
            }
        }

        Intent intent = new Intent(host, JLPTTestActivity.class);
        intent.putExtra("IS_HISTORY", true);
        // The test screen reads the exam that QrScannerCallbacks saved under this file name.
        intent.putExtra("NAME_FILE_HISTORY", "file_name_exam_qr_code.json");
        intent.putExtra("TAB_SELECT", mode);
        // Clamps "0.0", which parses to -1, back to 0.
        intent.putExtra("POS_FRAGMENT_INIT", Math.max(0, page));
        intent.putExtra("POS_TAB_CHOOSE_INIT", Math.max(0, question));
        intent.putExtra("IS_FROM_AUDIO_QR_EXAM", host.binding.viewPager.getCurrentItem() == 0);
        host.startActivity(intent);
    }

    @Override
    public final void onActivityResult(Object resultObj) {
        ActivityResult activityResult = (ActivityResult) resultObj;
        OverviewExamQrCodeActivity host = (OverviewExamQrCodeActivity) activityRef;
        // Only result code 12345 is handled. Any other result is ignored.
        if (activityResult.getResultCode() == 12345) {
            Intent returnData = activityResult.getData();
            int skillType = returnData != null ? returnData.getIntExtra("SKILL", -1) : -1;
            // With no return data, json is empty, parsing is skipped and the Error cast toast
            // shows.
            String json = returnData != null ? returnData.getStringExtra("DATA_RESPONSE") : "";
            ObjectHashMap result = null;
            if (json != null && !json.isEmpty()) {
                try {
                    // A JSON syntax error leaves result null, which also ends in the Error cast
                    // toast.
                    result = new com.google.gson.Gson().fromJson(json, ObjectHashMap.class);
                } catch (com.google.gson.JsonSyntaxException e) {
                }
            }

            if (result == null || result.getData() == null) {
                Toast.makeText(host, "Error cast", Toast.LENGTH_SHORT).show();
                return;
            }

            ArrayList questionList = host.questionList;
            // Levels up to 2 use two skill filters and higher levels use three. In both, a
            // skillType outside them, such as -1, fills every content from the map.
            if (host.level <= 2) {
                int qIdx = 1;
                for (Question q : (ArrayList<Question>) questionList) {
                    int typeIdx = DialogHelper.tabNameToIndex(DialogHelper.getSkillName(
                            DialogHelper.labelToTypeId(q.getKind())));
                    for (QuestionContent c : q.getContent()) {
                        // Cleared contents don't advance qIdx, so map keys "1", "2", ... number
                        // only the filled contents in list order. For example, with skillType 1
                        // the first type-4 content reads key "1".
                        if (skillType == 1 && typeIdx != 4) c.setChooseAnswer(0);
                        else if (skillType == 2 && (typeIdx == 4 || typeIdx == 0)) c.setChooseAnswer(0);
                        else {
                            Integer value = result.getData().get(String.valueOf(qIdx));
                            // A key missing from the map counts as answer 0.
                            c.setChooseAnswer(value != null ? value : 0);
                            qIdx++;
                        }
                    }
                }
            } else {
                int qIdx = 1;
                for (Question q : (ArrayList<Question>) questionList) {
                    int typeIdx = DialogHelper.tabNameToIndex(DialogHelper.getSkillName(
                            DialogHelper.labelToTypeId(q.getKind())));
                    for (QuestionContent c : q.getContent()) {
                        // Here skill 2 clears types 0, 1 and 4, and skill 3 keeps only type 1.
                        if (skillType == 1 && typeIdx != 4) c.setChooseAnswer(0);
                        else if (skillType == 2 && (typeIdx == 1 || typeIdx == 0 || typeIdx == 4)) c.setChooseAnswer(0);
                        else if (skillType == 3 && typeIdx != 1) c.setChooseAnswer(0);
                        else {
                            Integer value = result.getData().get(String.valueOf(qIdx));
                            c.setChooseAnswer(value != null ? value : 0);
                            qIdx++;
                        }
                    }
                }
            }

            ExamPagerAdapter adapter = host.pagerAdapter;
            // The overview fragment is expected at pager index 1, so an adapter with fewer than
            // two fragments skips the refresh.
            if (adapter != null && adapter.fragments.size() > 1) {
                Fragment frag = adapter.getFragment(1);
                if (frag instanceof QrExamOverViewFragment) {
                    ArrayList details = host.buildDetailResults(questionList);
                    // Keeps the results in the fragment's arguments as well as in the live fields
                    // set below.
                    Bundle args = frag.getArguments() != null ? frag.getArguments() : new Bundle();
                    args.putString("JSON_DATA", new Gson().toJson(details));
                    frag.setArguments(args);
                    // Skill 1 opens tab 3. Any other skill opens tab 0.
                    int tab = skillType == 1 ? 3 : 0;

                    QrExamOverViewFragment ov = (QrExamOverViewFragment) frag;
                    ov.detailResults = details;
                    ov.selectedIndex = -1;
                    ov.selectTab(tab);
                }
            }
        }
    }

    @Override
    public final void onIndexChange(int index) {
        OverviewExamQrCodeActivity host = (OverviewExamQrCodeActivity) activityRef;
        Intent intent = new Intent(host, AnswerSheetActivity.class);
        intent.putExtra("LEVEL", host.level);
        intent.putExtra("SKILL", index);
        host.resultLauncher.launch(intent);
        // One second after launch, UiUpdateRunnable mode 1 moves the pager to its last page.
        new Handler(Looper.getMainLooper()).postDelayed(new UiUpdateRunnable(host, 1), 1000L);
    }

    /**
     * Closes the ImageProxy held in activityRef whatever the task outcome; anything thrown by close
     * passes through unwrapped.
     */
    @Override
    public final void onComplete(Task task) {
        try {
            ((ImageProxy) activityRef).close();
        } catch (Throwable t) {
            // Written as a throw so the compiler treats the branch as ending. rethrowUnchecked
            // itself throws and never returns.
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows any throwable as is, without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
