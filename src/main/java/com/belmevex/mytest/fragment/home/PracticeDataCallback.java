/*
 * Applies a user's saved practice answers to a freshly fetched question set, saves the result as
 * JSON and opens a screen on the fragment. SyncHistoryCallback builds it with the fetched history
 * and passes it to the question lookup, which later calls onData with a PracticeJSONObject. For
 * each question, each content entry gets a chosen-answer value looked up in the history by
 * question id and entry index. Mode 0 then opens the practice result and any other mode opens the
 * route history; apart from that, both branches run the same steps. Every path clears the
 * fragment's loading flag and hides its loading view.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;
import android.widget.Toast;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.sync_v2.JsonHmHistory;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncPractice;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;

import app.callback2.DataListener;
import app.storage.CommonUtils;
import com.belmevex.mytest.utils.TextHelpers;

public final class PracticeDataCallback implements DataListener {
    public final PracticeFragment fragment;
    public final JsonHmHistory history;
    public final String folderName;
    public final long practiceId;
    /**
     * Passed through unchanged to the screen opened on success.
     */
    public final JsonResultPostSyncPractice.User user;
    public final int mode;

    public PracticeDataCallback(PracticeFragment fragment, JsonHmHistory history, String folderName, long practiceId, JsonResultPostSyncPractice.User user, int mode) {
        this.fragment = fragment;
        this.history = history;
        this.folderName = folderName;
        this.practiceId = practiceId;
        this.user = user;
        this.mode = mode;
    }

    @Override
    public void onData(Object data) {
        switch (mode) {
            case 0:
                PracticeJSONObject resultJson = (PracticeJSONObject) data;
                // A null object, a null question wrapper or a null question list all fall through
                // to the shared failure steps below the nested ifs.
                if (resultJson != null) {
                    if (resultJson.getQuestions() != null) {
                        if (resultJson.getQuestions().getQuestions() != null) {
                            for (PracticeJSONObject.Question item : resultJson.getQuestions().getQuestions()) {
                                // Questions with null or empty content are skipped but do not fail
                                // the whole load.
                                if (item.getContent() != null) {
                                    if (!item.getContent().isEmpty()) {
                                        int questionId = item.getId();
                                        for (int i = 0; i < item.getContent().size(); i++) {
                                            // stored answers are zero-based, 0 means unanswered
                                            int chooseAnswer = 0;
                                            // The key is built by TextHelpers.join from the
                                            // question id, the entry index and "$"; the caller
                                            // reads this map's keys as "<questionId>$<index>". The
                                            // user and content map are not null-checked here
                                            // because SyncHistoryCallback builds this object only
                                            // after checking both. For example, a stored value of
                                            // 2 for entry 0 gives chooseAnswer 3, while a missing
                                            // key leaves 0.
                                            Integer count = history.getUser().getContent().get(TextHelpers.join(questionId, i, "$"));
                                            if (count != null) {
                                                chooseAnswer = count + 1;
                                            }
                                            item.getContent().get(i).setChooseAnswer(chooseAnswer);
                                        }
                                    }
                                }
                            }
                            // Loading state is cleared before the file write and navigation, so
                            // the spinner goes away even when the activity is null and nothing
                            // else happens.
                            fragment.isLoadingHistory = false;
                            fragment.view_loading.setVisibility(View.GONE);
                            if (fragment.activity != null) {
                                // The path starts with folderName and "/", and
                                // CommonUtils.appendAndGet adds practiceId and ".json"; the whole
                                // question set, including the chosen answers just set, is written
                                // there as Gson JSON before the screen opens.
                                StringBuilder builder = new StringBuilder().append(folderName).append("/");
                                String pathFull = CommonUtils.appendAndGet(practiceId, ".json", builder);
                                DialogHelper.writeTextFile(fragment.activity, pathFull, new Gson().toJson(resultJson));
                                fragment.openPracticeResult(user);
                            }
                            // Returning here skips the failure toast that follows the nested
                            // checks.
                            return;
                        }
                    }
                }
                // Reached when any part of the question data is missing; a generic error is shown
                // instead of a screen.
                fragment.isLoadingHistory = false;
                fragment.view_loading.setVisibility(View.GONE);
                Toast.makeText(FacebookSdk.getApplicationContext(), fragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
            default:
                // Same steps as mode 0, except that the final call opens the route history.
                PracticeJSONObject json = (PracticeJSONObject) data;
                if (json != null) {
                    if (json.getQuestions() != null) {
                        if (json.getQuestions().getQuestions() != null) {
                            for (PracticeJSONObject.Question item : json.getQuestions().getQuestions()) {
                                if (item.getContent() != null) {
                                    if (!item.getContent().isEmpty()) {
                                        int questionId = item.getId();
                                        for (int i = 0; i < item.getContent().size(); i++) {
                                            int chooseAnswer = 0;
                                            Integer count = history.getUser().getContent().get(TextHelpers.join(questionId, i, "$"));
                                            if (count != null) {
                                                chooseAnswer = count + 1;
                                            }
                                            item.getContent().get(i).setChooseAnswer(chooseAnswer);
                                        }
                                    }
                                }
                            }
                            fragment.isLoadingHistory = false;
                            fragment.view_loading.setVisibility(View.GONE);
                            if (fragment.activity != null) {
                                StringBuilder builder = new StringBuilder().append(folderName).append("/");
                                String pathFull = CommonUtils.appendAndGet(practiceId, ".json", builder);
                                DialogHelper.writeTextFile(fragment.activity, pathFull, new Gson().toJson(json));
                                fragment.openRouteHistory(user);
                            }
                            return;
                        }
                    }
                }
                fragment.isLoadingHistory = false;
                fragment.view_loading.setVisibility(View.GONE);
                Toast.makeText(FacebookSdk.getApplicationContext(), fragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
