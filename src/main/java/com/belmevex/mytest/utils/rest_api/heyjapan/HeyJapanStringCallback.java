/*
 * Adapts a Retrofit string callback to a SelectListener so that the listener always receives a
 * string. It gets the body when one is present, and an empty string for a null body or a failed
 * call.
 */
package com.belmevex.mytest.utils.rest_api.heyjapan;

import app.callback2.SelectListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HeyJapanStringCallback implements Callback<String>{
    public final SelectListener listener;

    public HeyJapanStringCallback(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // With a null listener, both the response and the failure path do nothing.
        if (listener != null) {
            if (response.body() != null) {
                listener.onSelect(response.body());
            } else {
                listener.onSelect("");
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        if (listener != null) {
            listener.onSelect("");
        }
    }
}
