/*
 * Sends a user id, country and language as a form POST to the updateUserAccount endpoint on a
 * background thread. The outcome goes to a HomeActionHandler through onEnabled on the main thread.
 * The three values are passed to execute in that order, and success is decided from the JSON reply
 * parsed into ErrMess.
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

import com.belmevex.mytest.fragment.home.HomeActionHandler;

public class UpdateAccountTask extends AsyncTask<String, Void, Boolean> {
    public final HomeActionHandler callback;
    public final String accessToken;
    public final OkHttpClient client = new OkHttpClient();

    public UpdateAccountTask(HomeActionHandler callback, String accessToken) {
        this.callback=callback;
        this.accessToken = accessToken;
    }

    @Override
    protected Boolean doInBackground(String... id) {
        FormBody.Builder builder = new FormBody.Builder();
        // Needs at least three arguments; fewer throw ArrayIndexOutOfBoundsException.
        builder.add("id", id[0]);
        builder.add("country", id[1]);
        builder.add("language", id[2]);
        FormBody body = builder.build();

        // With token abc the URL ends in updateUserAccount?access_token=abc; an empty token sends
        // no query, and the token must not be null.
        String param = accessToken.isEmpty() ? "" : "?access_token=" + accessToken;
        String url = "https://api.example/resapi/Users/updateUserAccount" + param;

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
                        // Malformed JSON is ignored and leaves mes null, so the result is false.
                        mes = new Gson().fromJson(json, ErrMess.class);
                    } catch (JsonSyntaxException e) {
                    }
                    // Only a user object with status code 200 in the body counts; the HTTP status
                    // is never checked.
                    if (mes != null && mes.getUser() != null && mes.getUser().getStatusCode().intValue() == 200) {
                        return true;
                    }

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
