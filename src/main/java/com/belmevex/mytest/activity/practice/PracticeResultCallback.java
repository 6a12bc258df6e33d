/*
 * Routes callbacks from the practice result screen back into PracticeResultActivity: one object
 * implements several listener interfaces, and the type chosen at construction decides what
 * execute() does. Click listeners and route dialogs build instances with different types.
 * execute() may hide the rating panel, open feedback or a review, or start the result intent.
 * onResult, onIndex and onRecordEvent ignore the type. The activity's isResumed flag is shared
 * state: onResult and types 6 and 8 each set it before starting an activity, so only the first of
 * them launches a screen.
 */
package com.belmevex.mytest.activity.practice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.belmevex.mytest.fragment.BsFeedbackFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.restapiadsinhouse.AdsApiClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callback2.Command;
import app.callback2.EnabledListener;
import callback.Executable;
import app.callback2.IndexListener;
import app.callback2.RecordEventListener;
import app.callback2.ResultListener;
import com.belmevex.mytest.utils.AppHelpers;

public final class PracticeResultCallback implements Command, Executable, IndexListener, EnabledListener, ResultListener, RecordEventListener {

    /**
     * Selects the branch in execute(): 0, 1 and 2 come from the result click listener, and 5, 6, 8
     * and 9 come from the route dialogs. Any value without a case, including 5 and 9, falls to
     * finishIfAllowed.
     */
    public final int type;
    public final PracticeResultActivity activity;

    public PracticeResultCallback(PracticeResultActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onResult(int antID, String numberSen) {
        // Returns early when there is no wrong-answer list or a screen was already launched;
        // because isResumed is set before starting the activity, a repeated result event does
        // nothing.
        if (activity.wrongAnswers == null || activity.isResumed)
            return;
        activity.isResumed = true;
        Intent intent = new Intent(activity, PracticeUpgradeActivity.class);
        intent.putExtra("TYPE", activity.practiceType);
        intent.putExtra("NAME", activity.practiceName);
        intent.putExtra("KEY", activity.practiceKey);
        intent.putExtra("POS", activity.position);
        intent.putExtra("NUMBER_QUES", activity.numberOfQuestions);
        intent.putExtra("IS_HISTORY", activity.isHistory);
        intent.putExtra("ID_HISTORY", activity.historyId);
        // Opens the upgrade screen in answer-showing mode at the given sentence number, carrying
        // the same practice, position and history fields the activity holds.
        intent.putExtra("IS_SHOW_ANSWER", true);
        intent.putExtra("NUMBER_SENTENCE", numberSen);
        activity.startActivity(intent);
    }

    @Override
    public void onEnabled(boolean isAllow) {
        if (isAllow)
            activity.finishIfAllowed();
    }

    @Override
    public void execute() {
        switch (type) {
            case 0:
                // Type 0 slides the rating panel down by its own height while fading it over 500
                // ms, then shows the feedback bottom sheet wired to the activity's close handler.
                activity.layout_rating.animate().translationY(activity.layout_rating.getHeight()).alpha(0f).setDuration(500L).
                        setListener(new RatingHideListener(activity));
                BsFeedbackFragment fragment = BsFeedbackFragment.newInstance(activity.onCloseClick);
                fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
                return;
            case 1:
                activity.layout_rating.animate().translationY(activity.layout_rating.getHeight()).alpha(0f).setDuration(500L).
                        setListener(new RatingAnimatorListener(activity));
                return;
            case 2:
                // Type 2 stores is_rating before asking for an in-app review; when preferences are
                // null only the write is skipped, and the review request and hide animation still
                // run.
                SharedPreferences preferences = activity.appHelper.sharedPreferences;
                if (preferences != null)
                    AppHelpers.putBoolean(preferences, "is_rating", true);
                DialogHelper.requestInAppReview(activity, null, null);

                activity.layout_rating.animate().translationY(activity.layout_rating.getHeight()).alpha(0f).setDuration(500L).
                        setListener(new RatingHideAnimationListener(activity));
                return;
            case 3:
                activity.viewpager_ads_inHouse.setVisibility(View.GONE);
                return;
            case 4:
                activity.setLoading(true);
                return;
            // Types 6 and 8 behave alike: each starts the result intent at most once, guarded by
            // the same isResumed flag that onResult uses.
            case 6: {
                if (!activity.isResumed) {
                    activity.isResumed = true;
                    Intent intent = activity.createResultIntent();
                    activity.startActivity(intent);
                }
                return;
            }
            case 8: {
                if (!activity.isResumed) {
                    activity.isResumed = true;
                    Intent intent = activity.createResultIntent();
                    activity.startActivity(intent);
                }
                return;
            }
            default:
                activity.finishIfAllowed();
        }
    }

    @Override
    public void onIndex(int i) {
        switch (i) {
            case 0:
                // Index 0 sends a feedback email and index 1 opens a messaging page; other indexes
                // do nothing.
                DialogHelper.sendFeedbackEmail(activity);
                return;
            case 1:
                String fbPage = "https://www.facebook.com/messages/t/100000000000000";
                DialogHelper.openUrl(activity, fbPage);
            default:
        }
    }

    @Override
    public void onRecordEvent(int boxId, int adId, String content, String title, String image) {
        Bundle bundle = new Bundle();
        // Logs the click with its source and with the level prefixed by N, so level 3 is logged as
        // N3.
        bundle.putString("source", activity.isHistory ? "history" : "practice");
        bundle.putString("level", "N" + activity.appHelper.getLevel());
        activity.logFirebaseEvent(bundle, "banner_top4_click");

        // content must be non-null; an empty value sends only the analytics event and opens
        // nothing.
        if (!content.isEmpty()) {
            AdsApiClient adsApiClient = new AdsApiClient();
            adsApiClient.reportAdAction(boxId, adId, 4, 1, activity.appHelper.getLocaleCode(), image);
            // Picks the target from content: package treats title as a store package id, premium
            // opens the premium dialog, and any other value treats title as a URL.
            switch (content) {
                case "package":
                    DialogHelper.openUrl(activity, "https://play.google.com/store/apps/details?id=" + title);
                    break;
                case "premium":
                    activity.showPremiumDialog("banner_top4", null);
                    break;
                default:
                    DialogHelper.openUrl(activity, title);
                    break;
            }

            // Runs PracticeResultRunnable type 0 on a new single-thread executor; shutdown lets
            // the queued task finish while refusing further work.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new PracticeResultRunnable(activity, 0));
            executor.shutdown();
        }
    }
}
