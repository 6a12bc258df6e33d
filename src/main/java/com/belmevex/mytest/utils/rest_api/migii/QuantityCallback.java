/*
 * Hands the parsed Quantity body from a Retrofit call to a DataListener. It passes null for a
 * failure or a missing body, and does nothing when the listener is null.
 */
package com.belmevex.mytest.utils.rest_api.migii;

import com.belmevex.mytest.data.practice_wrong.Quantity;

import app.callback2.DataListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class QuantityCallback implements Callback<Quantity> {
    public final DataListener listener;

    public QuantityCallback(DataListener listener) {
        this.listener = listener;
    }


    @Override
    public final void onResponse(Call<Quantity> call, Response<Quantity> response) {
        if (listener != null) {
            listener.onData(response.body());
        }
    }

    @Override
    public final void onFailure(Call<Quantity> call, Throwable t) {
        if (listener != null) {
            listener.onData(null);
        }
    }
}
