/*
 * Starts a user-data deletion with the chosen flags and code while showing the progress view. When
 * user field 0 is empty, only local data is deleted. Otherwise the server is asked first, and
 * DeleteDataCallback completes the local part.
 */
package com.belmevex.mytest.activity.user;

import android.view.View;

import app.callback2.Command;
import com.belmevex.mytest.utils.rest_api.migii_v2.NotesClient;

public final class DeleteDataAction implements Command {
    public final DeleteDataActivity activity;
    public final boolean deleteLearned;
    public final boolean deleteHistory;
    public final boolean deleteDownloads;
    public final boolean deleteProgress;
    public final String code;

    public DeleteDataAction(DeleteDataActivity activity, boolean deleteLearned, boolean deleteHistory, boolean deleteDownloads, boolean deleteProgress, String code) {
        this.activity = activity;
        this.deleteLearned = deleteLearned;
        this.deleteHistory = deleteHistory;
        this.deleteDownloads = deleteDownloads;
        this.deleteProgress = deleteProgress;
        this.code = code;
    }

    @Override
    public final void execute() {
        // A visible progress view means a deletion is already running, so a repeated execute does
        // nothing.
        if (this.activity.binding.progressView.getVisibility() != View.VISIBLE) {
            this.activity.binding.progressView.setVisibility(View.VISIBLE);
            // Without a signed-in user only local data is deleted
            if (this.activity.appHelper.getUserField(0).isEmpty()) {
                this.activity.deleteLocalData(this.code, this.deleteLearned, this.deleteHistory, this.deleteProgress);
            } else {
                // Flags go to the server as 1 or 0; the callback gets deleteProgress as its fourth
                // flag, matching the local path's fourth argument.
                new NotesClient(60000L).deleteUserData(this.deleteLearned ? 1 : 0, this.deleteHistory ? 1 : 0, this.deleteDownloads ? 1 : 0, this.deleteProgress ? 1 : 0, this.code, this.activity.appHelper.getUserField(0),
                    new DeleteDataCallback(this.activity, this.deleteLearned, this.deleteHistory, this.deleteProgress, this.code));
            }
        }
    }
}
