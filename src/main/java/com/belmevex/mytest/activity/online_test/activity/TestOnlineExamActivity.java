/*
 * Hosts an online exam as fragments swapped into one container: a preparation screen, then the
 * test, then the result screen, from which the test can be reopened for review. Intent extras
 * supply the test, event, kind, type and history flag, and a history launch goes straight to a
 * result built from the passed answers. The three callbacks move between screens and set status,
 * which onBackPressed reads to choose between returning to the result and asking to quit.
 * isStateSafe is cleared in onSaveInstanceState and set again in onResumeFragments, and the
 * callbacks check it before showing any fragment.
 */
package com.belmevex.mytest.activity.online_test.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.fragment.test.TestOnlineFragment;
import com.belmevex.mytest.activity.online_test.fragment.test.TestPrepareOnlineFragment;
import com.belmevex.mytest.activity.online_test.fragment.test.TestResultOnlineFragment;

import java.util.Date;

import com.belmevex.mytest.activity.BaseActivity;

import cache.CacheStore;

import dialoglisteners.CancelClickListener;
import dialoglisteners.QuitClickListener;

import com.belmevex.mytest.fragment.BaseFragment;

import speechswitch.SpeakSwitchAction;

import speech.SpeakAction;

import callbacks.ExamCallback;
import callbacks.ResultCallback;

public class TestOnlineExamActivity extends BaseActivity {

    public static final int INITIAL_STATUS = 0;
    // The result screen is shown
    private static final int STATUS_RESULT = 2;
    // A test opened from the result screen is shown; back returns to the result
    private static final int STATUS_REVIEW = 3;

    /**
     * Starts at INITIAL_STATUS; only finishListener, resultListener and onBackPressed change it.
     */
    public int status = INITIAL_STATUS;
    public long startTime = 0;
    public Long startTimeMillis;
    public int testId;
    public int eventId;
    public String kind;
    public int type;
    public boolean isHistory;
    public boolean isStateSafe;
    public boolean isReturning;
    public TestOnlineFragment testFragment;
    public TestResultOnlineFragment resultFragment;

    /**
     * Called by the preparation fragment; opens the test in answering mode (first argument false)
     * with empty success and data strings, and leaves status unchanged so back still asks to quit.
     */
    public final ExamCallback prepareListener = s ->
    {
            testFragment = TestOnlineFragment.newInstance(false, this.refresher, "", this.launcher, testId, eventId, kind, isHistory, "");
            showFragment(testFragment);
    };

    private final ExamCallback finishListener = data ->
    {
        trackEvent(null, "online_trial_exem_finish_click");
        // After onSaveInstanceState a fragment commit would throw IllegalStateException, so no
        // result is shown and the test fragment's finished flag is reset.
        if (!isStateSafe) {
            if (testFragment != null) testFragment.finished = false;
            return;
        }
        status = STATUS_RESULT;
        // Whole seconds, the same unit as startTime; integer division truncates, so 125999 ms
        // gives 125.
        long endTime = new Date().getTime() / 1000;
        // The result fragment is kept in resultFragment so back from review can show it again.
        showFragment(resultFragment = TestResultOnlineFragment.answer(this.resultListener, startTime, endTime, testId, type, eventId, kind, startTimeMillis, data));
    };
    public final ResultCallback resultListener = (success, data) -> {
        if (!isStateSafe) return;
        status = STATUS_REVIEW;
        // Reopens the test in review mode (true), passing the success and data values the result
        // screen supplied.
        testFragment = TestOnlineFragment.newInstance(true, this.refresher, success, this.launcher, testId, eventId, kind, isHistory, data);
        showFragment(testFragment);
    };

    @Override
    public final void onBackPressed() {
        // From review, back returns to the kept result fragment instead of opening the quit
        // dialog.
        if (status == STATUS_REVIEW) {
            status = STATUS_RESULT;
            showFragment(resultFragment);
            return;
        }
        AlertDialog.Builder builder = themeConfig != null ? new AlertDialog.Builder(this, R.style.AppTheme_AlertTheme) : new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setIcon(R.drawable.question);
        builder.setTitle(R.string.title_confirm_quit);
        builder.setPositiveButton(R.string.quit, new QuitClickListener(this));
        builder.setNegativeButton(R.string.cancel, new CancelClickListener());
        builder.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_route_entrance);

        // Set here because the first fragment is committed during onCreate itself.
        isStateSafe = true;

        Intent i = getIntent();

        isHistory = i.getBooleanExtra("IS_HISTORY", false);
        // Missing ids default to -1; kind and answersJson may be null.
        testId = i.getIntExtra("id_test", -1);
        eventId = i.getIntExtra("id_event", -1);
        kind = i.getStringExtra("kind");
        type = i.getIntExtra("type", 0);
        String answersJson = i.getStringExtra("data_answer");
        // Both start values are taken at creation, so the measured time includes the preparation
        // screen.
        startTime = new Date().getTime() / 1000;
        startTimeMillis = System.currentTimeMillis();

        TestPrepareOnlineFragment prepareFragment = new TestPrepareOnlineFragment();
        Bundle args = new Bundle();
        args.putInt("ID", testId);
        prepareFragment.listener = prepareListener;
        prepareFragment.setArguments(args);
        // On a new activity instance the field is still null here, so a result fragment with
        // almost equal start and end times is always built; it is shown for history launches.
        if (resultFragment == null) {
            long endTime = new Date().getTime() / 1000;
            resultFragment = TestResultOnlineFragment.answer(resultListener, startTime, endTime, testId, type, eventId, kind, startTimeMillis, answersJson);
        }
        showFragment(isHistory ? resultFragment : prepareFragment);
    }

    /**
     * Each replacement is added to the back stack, but onBackPressed never calls super, so the
     * back key does not pop these entries.
     */
    public final void showFragment(BaseFragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_entrance, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public final void onDestroy() {
        // Runs on every destroy, including configuration changes, emptying the shared cache's
        // entries.
        CacheStore.getInstance().entries.clear();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        isReturning = false;
        trackEvent(null, "online_trial_exem_doing_scr_view");
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // Cleared before super so the callbacks stop committing fragments from this point.
        isStateSafe = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onResumeFragments() {
        // Fragments are resumed again, so transactions may be committed.
        isStateSafe = true;
        super.onResumeFragments();
    }

    /**
     * Both actions are passed into every TestOnlineFragment the callbacks create.
     */
    public final SpeakAction launcher = new SpeakAction(this, 4);
    public final SpeakSwitchAction refresher = new SpeakSwitchAction(this, 5);

}
