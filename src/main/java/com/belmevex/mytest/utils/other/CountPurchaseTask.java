/*
 * Sends a user's email, name, id and avatar as a form POST to the countPurchaseInsert endpoint on
 * a background thread, and reports the outcome to an EnabledListener. The caller passes the four
 * values to execute in that order. doInBackground builds and runs the request synchronously and
 * parses the JSON reply into ErrMess. onPostExecute then hands the boolean to the callback on the
 * main thread.
 */
package com.belmevex.mytest.utils.other;

import android.os.AsyncTask;

import com.belmevex.mytest.data.ErrMess;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.callback2.EnabledListener;

public class CountPurchaseTask extends AsyncTask<String, Void, Boolean> {
    public final OkHttpClient client = new OkHttpClient();
    public final EnabledListener callback;
    public final String accessToken;

    public CountPurchaseTask(EnabledListener callback, String accessToken) {
        this.callback = callback;
        this.accessToken = accessToken;
    }

    @Override
    protected Boolean doInBackground(String... run_long) {
        FormBody.Builder builder = new FormBody.Builder();
        // Needs at least four arguments; fewer throw ArrayIndexOutOfBoundsException.
        builder.add("email", run_long[0]);
        builder.add("name", run_long[1]);
        builder.add("id_user", run_long[2]);
        builder.add("avatar", run_long[3]);
        FormBody body = builder.build();

        // An empty token leaves the query off; for a token abc the URL ends in
        // countPurchaseInsert?access_token=abc. The token must not be null, since isEmpty is
        // called on it.
        String param = accessToken.isEmpty() ? "" : "?access_token=" + accessToken;
        String url = "https://api.example/resapi/Users/countPurchaseInsert" + param;

        Request.Builder builderRequest = new Request.Builder();
        builderRequest.url(url);
        builderRequest.addHeader("Content-Type", "application/x-www-form-urlencoded");
        builderRequest.addHeader("Accept", "application/json");
        builderRequest.post(body);
        Request request = builderRequest.build();

        ErrMess mes = null;
        String json;
        Response response;
        try {
            response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                try {
                    json = responseBody.string();
                    try {
                        // A reply that is not valid JSON leaves mes null, so the task returns
                        // false instead of failing.
                        mes = new Gson().fromJson(json, ErrMess.class);
                    } catch (JsonSyntaxException e) {
                    }
                    // Success is read from the status code inside the JSON user object, not from
                    // the HTTP status, so an HTTP 200 whose body carries another code still yields
                    // false.
                    if (mes != null && mes.getUser() != null && mes.getUser().getStatusCode().intValue() == 200)
                        return true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean res) {
        super.onPostExecute(res);
        if (callback != null)
            callback.onEnabled(res);
    }
}
