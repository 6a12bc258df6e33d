package com.belmevex.mytest.utils.other;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.callback2.Command;
import app.callback2.SelectListener;

/**
 * Sends one form-encoded POST to a fixed URL and passes the raw response text to the callback on
 * the UI thread.
 */
public class PostRequestTask extends AsyncTask<String, Void, String> {
    public static final MediaType formMediaType = MediaType.Companion.b("application/x-www-form-urlencoded; charset=UTF-8");
    public final OkHttpClient client = new OkHttpClient();
    public Command beforeTask;
    public final String url;
    public final SelectListener callback;

    public PostRequestTask(String url, SelectListener callback) {
        this.url = url;
        this.callback = callback;
    }

    public PostRequestTask(String url, Command beforeTask, SelectListener callback) {
        this.url = url;
        this.callback = callback;
        this.beforeTask = beforeTask;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (beforeTask != null) {
            beforeTask.execute();
        }
    }

    @Override
    protected String doInBackground(String... param) {
        // param[0] must already be URL-encoded form text; it is sent as-is, with no encoding here.
        RequestBody body = RequestBody.create(formMediaType, param[0]);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(body);
        Request request = builder.build();

        // Stays null when the call fails or the body is missing, so the callback must handle null.
        String result = null;
        Response response;
        try {
            response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            ResponseBody responseBody = response.body();
            if (responseBody != null)
                result = responseBody.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(String res) {
        super.onPostExecute(res);
        if (callback != null)
            callback.onSelect(res);
    }
}
