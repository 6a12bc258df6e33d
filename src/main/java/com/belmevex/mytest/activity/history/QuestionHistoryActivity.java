/*
 * Shows a question history flow inside one frame, swapping three kinds of fragment into
 * R.id.frame_entrance. The main question fragment starts the flow and calls resultTask when done.
 * The result fragment reports a chosen history entry through historyCallback, which opens a main
 * fragment in history mode. state records the page so back returns from a history entry to the
 * results. canCommit stops fragment transactions after the instance state has been saved.
 */
package com.belmevex.mytest.activity.history;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.belmevex.mytest.activity.BaseActivity;

import callback.ActivityListener;

import com.applovin.impl.sdk.ad.e_2;
import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.history.QuestionHistoryMainFragment;
import com.belmevex.mytest.fragment.history.QuestionsHistoryResultFragment;

import data.ActivityDataProvider;

import java.util.Date;

import listener.DismissCallback;
import listener.HistorySelectedListener;

public class QuestionHistoryActivity extends BaseActivity {
    public QuestionHistoryMainFragment mainFragment;
    public QuestionsHistoryResultFragment resultFragment;
    /**
     * canCommit is true after onCreate and onResumeFragments and false once onSaveInstanceState
     * runs; committing a transaction after state is saved throws IllegalStateException, so both
     * callbacks check it first.
     */
    public boolean canCommit;
    /**
     * Starts at SHOW_WELCOME and becomes SHOW_RESULT_PAGE or SHOW_HISTORY_PAGE as fragments are
     * swapped; only SHOW_HISTORY_PAGE changes what back does.
     */
    public int state = SHOW_WELCOME;
    private static final int SHOW_WELCOME = 0;
    private static final int SHOW_RESULT_PAGE = 2;
    private static final int SHOW_HISTORY_PAGE = 3;
    /**
     * Start time in whole seconds, set in onCreate and passed to the result fragment as
     * TIME_START.
     */
    public long startTime = 0;
    public final ShowResultTask resultTask = new ShowResultTask();
    public final ShowHistoryCallback historyCallback = new ShowHistoryCallback();
    public boolean adPending = false;
    /**
     * One instance each of adLoader, adListener and dataProvider is shared by every fragment built
     * here, so fragments reach the same objects.
     */
    public final e_2 adLoader = new e_2(this, 3);
    public boolean adReady = false;
    public final ActivityListener adListener = new ActivityListener(this, 3);
    public final ActivityDataProvider dataProvider = new ActivityDataProvider(this, 4);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions_history);
        canCommit = true;

        Intent intent = getIntent();
        SharedPreferences preferences = appHelper.sharedPreferences;
        // An empty string is used when preferences are null, so the main fragment always receives
        // a non-null value.
        String questionHistoryJson = preferences != null ? preferences.getString("jsonQuestionHistory", "") : "";
        intent.getBooleanExtra("IS_HISTORY", false);
        intent.getIntExtra("ID_HISTORY", 0);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Integer division truncates milliseconds, for example 1,000,500 ms becomes 1000 s.
        startTime = new Date().getTime() / 1000;
        // The first main fragment is not in history mode, has empty history data and gets
        // resultTask as its completion callback.
        mainFragment = QuestionHistoryMainFragment.newInstance(questionHistoryJson, false, dataProvider, resultTask, "", adLoader, adListener);
        transaction.replace(R.id.frame_entrance, mainFragment);
        transaction.commit();
    }

    @Override
    public final void onResumeFragments() {
        // Set before super so that fragments resuming inside super.onResumeFragments may already
        // commit.
        canCommit = true;
        super.onResumeFragments();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        canCommit = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onBackPressed() {
        // From a history entry, back runs resultTask, which shows the result page again; from any
        // other state it closes the activity.
        if (state == SHOW_HISTORY_PAGE) {
            resultTask.execute();
        } else {
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        adPending = false;
    }

    private class ShowResultTask extends DismissCallback {
        @Override
        public void execute() {
            // While commits are not allowed, only the main fragment's exiting flag is cleared, and
            // state and fragments stay unchanged.
            if (!canCommit) {
                if (mainFragment != null) mainFragment.exiting = false;
                return;
            }
            if (QuestionHistoryActivity.this.isDestroyed())
                return;
            state = SHOW_RESULT_PAGE;
            // The result fragment is built once and reused, so TIME_START and TIME_END stay fixed
            // from the first showing even after returning from a history entry.
            if (resultFragment == null) {
                long timeEnd = new Date().getTime() / 1000;
                Bundle bundle = new Bundle();
                bundle.putLong("TIME_START", startTime);
                bundle.putLong("TIME_END", timeEnd);
                bundle.putBoolean("IS_HISTORY", false);
                bundle.putInt("ID_HISTORY", 0);
                QuestionsHistoryResultFragment fragment = new QuestionsHistoryResultFragment();
                fragment.historyListener = historyCallback;
                fragment.dataProvider = dataProvider;
                fragment.setArguments(bundle);
                resultFragment = fragment;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_entrance, resultFragment);
            transaction.commit();
        }
    }

    private class ShowHistoryCallback extends HistorySelectedListener {
        @Override
        public void onHistorySelected(String questionHistoryData, String questionData) {
            // Taps that arrive after state is saved are dropped without changing state.
            if (!canCommit)
                return;
            state = SHOW_HISTORY_PAGE;
            SharedPreferences preferences = appHelper.sharedPreferences;
            if (preferences != null) {
                preferences.getString("jsonQuestionHistory", "");
            }
            // The new fragment runs in history mode, is built from the selected data, has no
            // completion callback and replaces the stored mainFragment reference.
            mainFragment = QuestionHistoryMainFragment.newInstance(questionData, true, dataProvider, null, questionHistoryData, adLoader, adListener);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_entrance, mainFragment);
            transaction.commit();
        }
    }
}
