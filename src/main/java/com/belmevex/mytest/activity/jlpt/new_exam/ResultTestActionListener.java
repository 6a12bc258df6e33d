/*
 * Runs the actions of the test result screen and handles taps on its in-house banner. execute
 * picks its step by action: hide the ad pager, share the certificate image, close, show the
 * premium dialog, or open the detailed results. onRecordEvent logs the banner tap, then reports it
 * and routes by banner type.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.belmevex.mytest.mvvm.view.activity.DetailedResultsActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.ShareImageTask;
import com.belmevex.mytest.utils.restapiadsinhouse.AdsApiClient;
import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callback2.Command;
import app.callback2.RecordEventListener;

public final class ResultTestActionListener implements Command, RecordEventListener {
    public final int action;
    public final ResultTestActivity activity;

    public ResultTestActionListener(ResultTestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void execute() {
        ResultTestActivity resultTestActivity = this.activity;
        switch (this.action) {
            case 0:
                // GONE, so the ad pager also gives up its space.
                resultTestActivity.viewpager_ads_inHouse.setVisibility(View.GONE);
                return;
            case 1: {
                // THREAD_POOL_EXECUTOR lets the share task run alongside other AsyncTasks instead
                // of queuing on the default serial executor.
                new ShareImageTask((Activity) resultTestActivity)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new View[]{resultTestActivity.rlCertificate});
                return;
            }
            case 3: {
                resultTestActivity.finish();
                return;
            }
            case 4: {
                resultTestActivity.showPremiumDialog("result_practice_click_kind", null);
                return;
            }
            // Action 2 and any number not matched above land here. The analysis list travels as
            // one Gson JSON string next to the exam fields that the detailed screen reads.
            default: {
                String json = new Gson().toJson(resultTestActivity.analysisResults);
                Intent intent = new Intent(resultTestActivity, DetailedResultsActivity.class);
                intent.putExtra("analysisResultList", json);
                intent.putExtra("TYPE_EXAM", resultTestActivity.examType);
                intent.putExtra("LEVEL_EXAM", resultTestActivity.level);
                intent.putExtra("IS_PASS_EXAM", resultTestActivity.passed);
                intent.putExtra("ID_EXAM", resultTestActivity.examId);
                intent.putExtra("TEST_DATE", resultTestActivity.dateDdMmYyyy);
                intent.putExtra("IS_HISTORY", resultTestActivity.isHistory);
                intent.putExtra("NAME_FILE_JLPT", resultTestActivity.jsonFileName);
                resultTestActivity.startActivity(intent);
                return;
            }
        }
    }

    @Override
    public void onRecordEvent(int id, int position, String type, String link, String extra) {
        ResultTestActivity resultTestActivity = this.activity;
        Bundle bundle = new Bundle();
        // The event is logged before the type check, so a tap with an empty type is still counted.
        // A level of 3 is sent as "N3".
        bundle.putString("source", resultTestActivity.isHistory ? "history" : "exam");
        bundle.putString("level", "N" + resultTestActivity.level);
        resultTestActivity.logFirebaseEvent(bundle, "banner_top5_click");
        // type must not be null, since isEmpty is called on it directly.
        if (!type.isEmpty()) {
            new AdsApiClient().reportAdAction(id, position, 5, 1, resultTestActivity.appHelper.getUserField(1), extra);
            // "package" treats link as an app id and opens its store page, "premium" opens the
            // premium dialog, and any other type opens link as a URL.
            if (!type.equals("package")) {
                if (!type.equals("premium")) {
                    DialogHelper.openUrl(resultTestActivity, link);
                } else {
                    resultTestActivity.showPremiumDialog("banner_top5", null);
                }
            } else {
                DialogHelper.openUrl(resultTestActivity, "https://play.google.com/store/apps/details?id=" + link);
            }
            // Calling shutdown right after the single submit lets ExamActionRunnable finish and
            // the thread then end, with no executor left open.
            ExecutorService service = Executors.newSingleThreadExecutor();
            service.execute(new ExamActionRunnable(resultTestActivity, 5));
            service.shutdown();
        }
    }
}
