/*
 * Delivers the parsed practice-question object to a DataListener, or null when the call fails or
 * the response has no body. A null listener makes both paths do nothing.
 */
package com.belmevex.mytest.utils.rest_api.migii;

import com.belmevex.mytest.data.PracticeJSONObject;

import app.callback2.DataListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PracticeCallback implements Callback<PracticeJSONObject> {
    public final DataListener listener;

    public PracticeCallback(DataListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<PracticeJSONObject> call, Response<PracticeJSONObject> response) {
        if (listener != null) {
            listener.onData(response.body());
        }
    }

    @Override
    public final void onFailure(Call<PracticeJSONObject> call, Throwable t) {
        if (listener != null) {
            listener.onData(null);
        }
    }
}
