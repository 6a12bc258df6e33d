/*
 * Wraps an injected Retrofit SearchApi and runs two asynchronous searches. Each method runs the
 * optional onPre command synchronously before enqueueing the call, then delivers the outcome to
 * the given callback. A network failure always arrives as null, so callers must null-check what
 * they receive.
 */
package com.belmevex.mytest.mvvm.model;

import androidx.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import androidx.annotation.NonNull;

import app.callback2.Command;
import app.callback2.DataListener;

import com.belmevex.mytest.data.other.SearchJaMazii;
import com.belmevex.mytest.data.word.ExampleJSONObject;

import api.callback.ResponseCallback;

import app.network.SearchApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class MaziiRepository {
    private final SearchApi maziiApi;

    @Inject
    public MaziiRepository(SearchApi maziiApi) {
        this.maziiApi = maziiApi;
    }

    /**
     * Adapts Retrofit callbacks to ResponseCallback. Any HTTP reply, including error codes, is
     * passed on as the full Response, while a transport failure is passed on as null.
     */
    private <T> Callback<T> callbackPostResponseT(ResponseCallback<T> onPost) {
        return new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                if (onPost != null) onPost.onResponse(response);
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                if (onPost != null) onPost.onResponse(null);
            }
        };
    }

    public void getExampleMazii(String query, String type, int currentPage, int lenPage, Command onPre, final DataListener<ExampleJSONObject> onPost) {
        if (onPre != null)
            onPre.execute();
        // The second argument is fixed to "example". Because response.body() is null for
        // unsuccessful HTTP codes, onData receives null for server errors as well as for network
        // failures.
        maziiApi.searchExamples(query, "example", type, currentPage, lenPage).enqueue(new Callback<ExampleJSONObject>() {
            @Override
            public void onResponse(@NonNull Call<ExampleJSONObject> call, @NonNull Response<ExampleJSONObject> response) {
                if (onPost != null) onPost.onData(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<ExampleJSONObject> call, @NonNull Throwable t) {
                if (onPost != null) onPost.onData(null);
            }
        });
    }

    /**
     * Unlike getExampleMazii, this hands back the whole Response, so callers can inspect the
     * status code.
     */
    public void getJpJp(String query, Command onPre, ResponseCallback<SearchJaMazii> onPost){
        if (onPre != null)
            onPre.execute();
        maziiApi.searchJa(query).enqueue(callbackPostResponseT(onPost));
    }

    public SearchApi getMaziiApi() {
        return maziiApi;
    }

}
