/*
 * Fetches example sentences for a word from the Mazii example API and parses them into an
 * ExampleJSONObject, returning null if the request fails or the response cannot be parsed.
 */
package com.belmevex.mytest.utils.word;

import com.belmevex.mytest.data.word.ExampleJSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class GetExampleHelper {
    private static final OkHttpClient client = new OkHttpClient();

    static ExampleJSONObject getExampleWithWord(String word) {
        ExampleJSONObject exampleJSONObject = null;

        String url = String.format("https://api.mazii.net/api/example/%s", word);

        // OkHttp refuses a POST without a body, so an empty one with no media type is sent.
        RequestBody requestBody = RequestBody.create(null, new byte[0]);
        Request request = new Request.Builder()
                .url(url)
                .header("Content-Type", "application/json; charset=UTF-8")
                .post(requestBody)
                .build();
        String content = "";
        try {
            Response response = client.newCall(request).execute();
            if(response.body() != null)
                content = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On I/O failure content is still "", and Gson returns null for empty input; syntax errors
        // are dropped and also yield null.
        try {
            exampleJSONObject = new Gson().fromJson(content, ExampleJSONObject.class);
        } catch (JsonSyntaxException ignored) {
        }
        return exampleJSONObject;
    }

}
