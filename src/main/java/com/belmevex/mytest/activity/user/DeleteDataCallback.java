/*
 * Finishes a server-side deletion by hiding the progress view for every outcome, then deleting
 * local data on HTTP 200 or showing a short toast otherwise.
 */
package com.belmevex.mytest.activity.user;

import android.view.View;
import android.widget.Toast;

import api.callback.ResponseCallback;
import retrofit2.Response;

public final class DeleteDataCallback implements ResponseCallback {
    public final DeleteDataActivity activity;
    public final boolean deleteLearned;
    public final boolean deleteHistory;
    /**
     * Holds whatever the caller passes fourth; DeleteDataAction passes its deleteProgress flag
     * here, and it becomes deleteLocalData's fourth argument.
     */
    public final boolean deleteDownloads;
    public final String code;

    public DeleteDataCallback(DeleteDataActivity activity, boolean deleteLearned, boolean deleteHistory, boolean deleteDownloads, String code) {
        this.activity = activity;
        this.deleteLearned = deleteLearned;
        this.deleteHistory = deleteHistory;
        this.deleteDownloads = deleteDownloads;
        this.code = code;
    }

    @Override
    public final void onResponse(Response response) {
        this.activity.binding.progressView.setVisibility(View.GONE);
        // A null response shows Time out, and any non-200 code, such as 204 or 500, shows Error
        // followed by that code.
        if (response != null) {
            if (response.code() == 200) {
                this.activity.deleteLocalData(this.code, this.deleteLearned, this.deleteHistory, this.deleteDownloads);
            } else {
                Toast.makeText(this.activity, "Error " + response.code(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.activity, "Time out ", Toast.LENGTH_SHORT).show();
        }
    }
}
