/*
 * Reports a device id, device, platform, platform version and app version to the
 * userDeviceManagerUpdate endpoint as a form POST on a background thread. The five values are
 * passed to execute in that order. onPostExecute hands the outcome to the EnabledListener on the
 * main thread.
 */
package com.belmevex.mytest.utils.other;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.callback2.EnabledListener;

public class DeviceUpdateTask extends AsyncTask<String, Void, Boolean> {
    public final EnabledListener callback;
    public final String accessToken;
    public final OkHttpClient client = new OkHttpClient();

    public DeviceUpdateTask(EnabledListener callback, String accessToken) {
        this.callback = callback;
        this.accessToken = accessToken;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        FormBody.Builder builder = new FormBody.Builder();
        // Needs at least five arguments.
        builder.add("device_id", params[0]);
        builder.add("device", params[1]);
        builder.add("platforms", params[2]);
        builder.add("platforms_version", params[3]);
        builder.add("app_version", params[4]);
        FormBody body = builder.build();

        Locale loc = Locale.ENGLISH;
        // The access_token query is added even when the token is empty.
        String url = "https://api.example/resapi/Users/userDeviceManagerUpdate?access_token=" + accessToken;

        Request.Builder builderRequest = new Request.Builder();
        builderRequest.url(url);
        builderRequest.addHeader("Content-Type", "application/x-www-form-urlencoded");
        builderRequest.addHeader("Accept", "application/json");
        builderRequest.post(body);
        Request request = builderRequest.build();

        Response response;
        try {
            response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            if (response != null) {
                // The body is never read, so the response is closed at once; its status code stays
                // readable afterwards.
                response.close();
            }
            // Success here is the HTTP status alone: only 200 gives true, and any other code or an
            // IOException gives false.
            if (response != null && response.code() == HttpURLConnection.HTTP_OK) {
                return true;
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
