/*
 * Routes callbacks from dialogs, word search and recording back into TestOnlineExamActivity. One
 * class implements several listener interfaces, and the kind code given at construction picks the
 * branch that execute() runs, so separate instances act as the confirm, cancel or dismiss action
 * for different dialogs. Before a dialog opens, the activity's isPageReady flag is set, which
 * blocks a second dialog until a callback clears it again. Work that touches views either checks
 * isFinishing and isDestroyed or is posted with runOnUiThread.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import android.view.View;

import com.belmevex.mytest.adapter.route.RouteAdapter;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.enums.EnumReportPractice;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.database.WordJsonDao;
import com.belmevex.mytest.fragment.ReportDialogFragment;
import com.belmevex.mytest.fragment.ImageQuestionDialogFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.word.SearchHelperThread;
import com.belmevex.mytest.view.dialog.BsDisplayFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import androidx.activity.t_2;
import androidx.media3.exoplayer.analytics.k_2;
import androidx.media3.exoplayer.image.c_2;

import java.util.HashMap;

import app.callback2.SelectListener;
import app.callback2.Action;
import app.callback2.RecordListener;
import app.callback2.Command;
import app.callback2.EnabledListener;
import app.callback2.QuadListener;

public final class ExamCallbacks implements RecordListener, Command, Action, SearchHelperThread.SearchCallback, SelectListener, QuadListener, EnabledListener {
    /**
     * Chooses the branch in execute(). The values handled are 1, 2, 4, 5, 7 through 13 and 15; any
     * other value only clears isPageReady.
     */
    public final int kind;
    public final TestOnlineExamActivity activity;

    public ExamCallbacks(TestOnlineExamActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onQuad(int page, int sentenceId, String aiLookupWord, String onlineWordMeanings) {
        String str = TestOnlineExamActivity.TAG;
        activity.downloadAudio(page, sentenceId, aiLookupWord, onlineWordMeanings);
    }

    @Override
    public void onEnabled(boolean enabled) {
        String str = TestOnlineExamActivity.TAG;
        TestOnlineExamActivity act = activity;
        if (enabled) {
            act.appHelper.saveConfirmation();
        }
        act.finishExam();
    }

    @Override
    public void onSelect(String result) {
        TestOnlineExamActivity act = activity;
        if (!act.isPageReady) {
            act.isPageReady = true;
            ImageQuestionDialogFragment dialog = ImageQuestionDialogFragment.newInstance(result, new ExamCallbacks(act, 10));
            dialog.show(act.getSupportFragmentManager(), dialog.getTag());
        }
    }

    @Override
    public void onSearchResult(int page, String word, String json) {
        String str = TestOnlineExamActivity.TAG;
        TestOnlineExamActivity act = activity;
        if (json != null && !json.isEmpty()) {
            WordJSONObject wordObj = null;
            try { wordObj = new Gson().fromJson(json, WordJSONObject.class); } catch (JsonSyntaxException ignored) {}
            if (wordObj != null) {
                WordJsonDao.saveItem(new WordJSONItem(word, json), act.appHelper.getLocaleCode());
                // The set id is the page divided by 1000 with the remainder dropped: page 3042
                // gives set 3.
                int setId = page / 1000;
                RouteAdapter adapter = act.pagerAdapter;
                if (adapter != null) {
                    adapter.setWordResult(setId, word, wordObj);
                }
            } else if (DialogHelper.hasDownloadedData(act)) {
                new Thread(new t_2(act, word, page, 8)).start();
            }
        }
    }

    @Override
    public void execute() {
        switch (kind) {
            case 2:
                String str = TestOnlineExamActivity.TAG;
                // Skips posting while the activity is finishing or destroyed, so the runnable
                // never runs against a screen that is going away.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new TestOnlineExamRunnable(activity, 1));
                }
                return;
            case 7:
                String str_7 = TestOnlineExamActivity.TAG;
                activity.handleFinish();
                return;
            case 8:
                String str_8 = TestOnlineExamActivity.TAG;
                // The report is built from the current question id, user fields 0 and 3 and the
                // premium flag.
                ReportDialogFragment reportDialog = ReportDialogFragment.newInstance(
                        EnumReportPractice.EXAM_ONLINE, activity.questionId,
                        activity.appHelper.getUserField(0), activity.appHelper.hasPremium(), activity.appHelper.getUserField(3));
                reportDialog.show(activity.getSupportFragmentManager(), reportDialog.getTag());
                return;
            case 1:
                String str_final2 = TestOnlineExamActivity.TAG;
                TestOnlineExamActivity finalAct = activity;
                // binding may be null, so it is checked along with the activity's state before the
                // search query is cleared and the empty layout hidden.
                if (!finalAct.isFinishing() && !finalAct.isDestroyed() && finalAct.binding != null) {
                    finalAct.binding.searchView.query = "";
                    finalAct.binding.emptyLayout.setVisibility(View.GONE);
                }
                return;
            case 4:
                RouteAdapter adapter = activity.pagerAdapter;
                if (adapter != null) {
                    adapter.refreshItem(activity.currentPosition);
                }
                return;
            case 5:
                // A current position of -1 skips the page-state update, because there is no page
                // to mark.
                if (activity.currentPosition != -1) {
                    activity.pagerAdapter.updatePageState(activity.currentPosition, false);
                }
                // The current auto-next and font-size settings are captured before the dialog
                // opens and passed into its first callback.
                boolean isNext = activity.appHelper.isAutoNextChecked();
                int currentDistance = activity.appHelper.getFontSize();
                BsDisplayFragment displayDialog = BsDisplayFragment.newInstance(2,
                        new k_2(activity, isNext, currentDistance, 1),
                        new ExamCallbacks(activity, 11));
                if (!displayDialog.isAdded()) {
                    displayDialog.show(activity.getSupportFragmentManager(), displayDialog.getTag());
                }
                return;
            case 9:
                // When showAnswer is set, the activity simply closes. Otherwise a confirm dialog
                // opens, with kind 12 to submit and kind 13 to cancel, at most once while
                // isPageReady is set.
                if (!activity.showAnswer) {
                    if (!activity.isPageReady) {
                        activity.isPageReady = true;
                        DialogHelper.showConfirmDialog(activity,
                                new ExamCallbacks(activity, 12),
                                new ExamCallbacks(activity, 13));
                    }
                } else {
                    activity.finish();
                }
                return;
            case 10:
                // Dismiss action of the image dialog opened in onSelect; clearing the flag lets
                // another dialog open.
                activity.isPageReady = false;
                return;
            case 12:
                String str_12 = TestOnlineExamActivity.TAG;
                // Collects the test and event ids, the answers JSON and the elapsed time into one
                // body, posts it, and closes the activity right after the post call returns.
                HashMap<String, Object> body = new HashMap<>();
                body.put("id_test", activity.idTest);
                body.put("id_event", activity.idEvent);
                body.put("answer", activity.buildAnswersJson());
                // Elapsed milliseconds become whole seconds, sent as a float:
                // 125,000 ms gives 125 s and sends 125.0.
                body.put("work_time", (float) ((System.currentTimeMillis() - activity.startTime) / 1000));
                activity.swaggerRepository7.postTestOnlineResult(activity.appHelper.getUserField(0), body, null, new c_2(28));
                activity.finish();
                return;
            case 15:
                // Only clears the flag; no timer object is touched here.
                activity.isTimerRunning = false;
                return;
            case 11:
                String str_11 = TestOnlineExamActivity.TAG;
                activity.showPremiumDialog("click_setting_practice", null);
                return;
            case 13:
                // Cancel action of the submit confirmation; the exam stays open and dialogs can be
                // shown again.
                activity.isPageReady = false;
                return;
            default:
                activity.isPageReady = false;
        }
    }

    @Override
    public void onRecord(int type_test, String record_file, String user_word, String user_mean) {
        String str = TestOnlineExamActivity.TAG;
        TestOnlineExamActivity act = activity;
        if (!record_file.trim().isEmpty() && !act.isFinishing() && !act.isDestroyed() && !record_file.trim().isEmpty() && act.showAnswer) {
            activity.runOnUiThread(new ExamSearchRunnable(activity, record_file, user_word, user_mean, type_test));
        }
    }
}
