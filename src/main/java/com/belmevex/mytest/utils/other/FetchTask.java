/*
 * Downloads the text at one URL off the UI thread with OkHttp, traced by Firebase Performance.
 * onPreExecute runs preTask on the UI thread first, doInBackground returns the body text, and
 * onPostExecute passes it to callback.
 */
package com.belmevex.mytest.utils.other;

import android.os.AsyncTask;

import com.belmevex.mytest.activity.MainActivityCallback;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import app.callback2.SelectListener;

public class FetchTask extends AsyncTask<String, Void, String> {
    public final OkHttpClient httpClient;
    public final MainActivityCallback preTask;
    public final SelectListener callback;

    public FetchTask(final MainActivityCallback preTask, final SelectListener callback) {
        this.preTask = preTask;
        this.callback = callback;
        this.httpClient = new OkHttpClient();
    }

    @Override
    public final String doInBackground(final String... array) {
        // Only the first argument is used, as the URL of a GET request.
        final Request request = new Request.Builder().url(array[0]).build();
        try {
            final ResponseBody body = FirebasePerfOkHttpClient.execute(this.httpClient.newCall(request)).body();
            if (body != null) {
                // string() reads the whole body into memory and closes it.
                return body.string();
            }
        } catch (IOException | JsonSyntaxException ex) {
            ex.printStackTrace();
        }
        // An empty string stands for a missing body or an I/O failure, so the callback cannot tell
        // these apart from an empty response.
        return "";
    }

    @Override
    public final void onPostExecute(final String s) {
        super.onPostExecute(s);
        if (this.callback != null) {
            this.callback.onSelect(s);
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        if (this.preTask != null) {
            this.preTask.execute();
        }
    }
}
