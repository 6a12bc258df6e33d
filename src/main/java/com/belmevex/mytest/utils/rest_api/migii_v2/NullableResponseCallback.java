/*
 * Adapts a Retrofit callback to a ResponseCallback: any received response, successful or not, is
 * passed through, and a transport or conversion failure is reported as null. With a null listener,
 * both outcomes are dropped.
 */
package com.belmevex.mytest.utils.rest_api.migii_v2;

import api.callback.ResponseCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NullableResponseCallback implements Callback<Object> {
    public final ResponseCallback listener;

    public NullableResponseCallback(ResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<Object> call, Response<Object> response) {
        if (listener != null) listener.onResponse(response);
    }

    @Override
    public final void onFailure(Call<Object> call, Throwable throwable) {
        if (listener != null) listener.onResponse(null);
    }
}
