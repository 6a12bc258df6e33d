package com.belmevex.mytest.utils;

import android.os.AsyncTask;

import com.belmevex.mytest.listener.VoidCallback;

/**
 * Stand-in for the Workevo event tracker (analytics): the tree holds no endpoint for it, so the
 * event (params: name, user, JSON value) is not sent anywhere. The callback, if any, still runs on
 * the UI thread once the task has finished, as it would after the upload.
 */
public class WorkevoTrackerHelper extends AsyncTask<String, Void, Void> {

    private final VoidCallback listener;

    public WorkevoTrackerHelper(VoidCallback listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(String... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (listener != null) {
            listener.execute();
        }
    }
}
