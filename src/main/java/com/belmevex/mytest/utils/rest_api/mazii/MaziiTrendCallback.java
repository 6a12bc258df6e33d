/*
 * Forwards the search-trend list from a Retrofit call to a DataListener. On a response the
 * listener gets the parsed body, which Retrofit leaves null for unsuccessful statuses. On failure
 * it gets null, so null means no data either way.
 */
package com.belmevex.mytest.utils.rest_api.mazii;

import com.belmevex.mytest.data.dict.MaziiTrend;

import java.util.ArrayList;

import app.callback2.DataListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MaziiTrendCallback implements Callback<ArrayList<MaziiTrend>> {
    public final DataListener listener;

    public MaziiTrendCallback(DataListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<ArrayList<MaziiTrend>> call, Response<ArrayList<MaziiTrend>> response) {
        if (listener != null) {
            listener.onData(response.body());
        }
    }

    @Override
    public final void onFailure(Call<ArrayList<MaziiTrend>> call, Throwable t) {
        if (listener != null) {
            listener.onData(null);
        }
    }
}
