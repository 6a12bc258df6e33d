/*
 * Handles the reply that carries a user's saved answers for a practice and starts the fetch of the
 * matching questions. It collects question ids from the answer map's keys and asks MigiiRepository
 * for those questions, passing a PracticeDataCallback with the same history, folder, practice id
 * and user. Both branches do the same work. Mode 0 builds PracticeDataCallback with mode 1, which
 * opens the route history, and any other mode uses mode 0, which opens the practice result. A
 * missing response, body, user or answer map clears the fragment's loading state and shows an
 * error toast.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;
import android.widget.Toast;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.sync_v2.JsonHmHistory;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncPractice;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.List;

import api.callback.ResponseCallback;
import retrofit2.Response;

public final class SyncHistoryCallback implements ResponseCallback {
    public final PracticeFragment fragment;
    public final String folderName;
    public final long practiceId;
    public final JsonResultPostSyncPractice.User user;
    public final int mode;

    public SyncHistoryCallback(PracticeFragment fragment, String folderName, long practiceId, JsonResultPostSyncPractice.User user, int mode) {
        this.fragment = fragment;
        this.folderName = folderName;
        this.practiceId = practiceId;
        this.user = user;
        this.mode = mode;
    }

    @Override
    public void onResponse(Response response) {
        switch (mode) {
            case 0:
                // Response and body are checked separately because either can be null; the cast
                // expects the body to be a JsonHmHistory.
                JsonHmHistory practiceHistory = null;
                if (response != null) {
                    if (response.body() != null) {
                        practiceHistory = (JsonHmHistory) response.body();
                    }
                }
                if (practiceHistory != null) {
                    if (practiceHistory.getUser() != null) {
                        if (practiceHistory.getUser().getContent() != null) {
                            List<Integer> practiceQuestionIds = new ArrayList<>();
                            // keys have the form "<questionId>$<index>"
                            for (String key : practiceHistory.getUser().getContent().keySet()) {
                                // The "$" is escaped because split takes a regex. For example
                                // "123$2" gives ["123","2"] and adds 123; "45" (one part) and
                                // "1$2$3" (three parts) are skipped, and "abc$1" is dropped by the
                                // catch.
                                String[] parts = key.split("\\$");
                                if (parts.length == 2) {
                                    try {
                                        // A question with several answered entries adds its id
                                        // once per key, so the list can hold duplicates.
                                        practiceQuestionIds.add(Integer.parseInt(parts[0]));
                                    } catch (NumberFormatException ignored) {
                                    }
                                }
                            }
                            // A copy of the id list is passed; returning skips the failure steps
                            // and leaves the loading state for PracticeDataCallback to clear.
                            new MigiiRepository().getQuestionsByIds(new ArrayList<>(practiceQuestionIds), new PracticeDataCallback(fragment, practiceHistory, folderName, practiceId, user, 1));
                            return;
                        }
                    }
                }
                // Without these steps the spinner would stay visible and isLoadingHistory would
                // stay true.
                fragment.isLoadingHistory = false;
                fragment.view_loading.setVisibility(View.GONE);
                Toast.makeText(FacebookSdk.getApplicationContext(), fragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
            default:
                JsonHmHistory history = null;
                if (response != null) {
                    if (response.body() != null) {
                        history = (JsonHmHistory) response.body();
                    }
                }
                if (history != null) {
                    if (history.getUser() != null) {
                        if (history.getUser().getContent() != null) {
                            List<Integer> questionIds = new ArrayList<>();
                            for (String key : history.getUser().getContent().keySet()) {
                                String[] parts = key.split("\\$");
                                if (parts.length == 2) {
                                    try {
                                        questionIds.add(Integer.parseInt(parts[0]));
                                    } catch (NumberFormatException ignored) {
                                    }
                                }
                            }
                            // Same as the mode 0 branch, but hands mode 0 to PracticeDataCallback.
                            new MigiiRepository().getQuestionsByIds(new ArrayList<>(questionIds), new PracticeDataCallback(fragment, history, folderName, practiceId, user, 0));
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
