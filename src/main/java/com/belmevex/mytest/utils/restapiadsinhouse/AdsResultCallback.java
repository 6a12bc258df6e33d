/*
 * Adapts a Retrofit String callback to a SelectListener, passing the response body, or an empty
 * string on a null body or network failure; with a null listener both outcomes are ignored.
 */
package com.belmevex.mytest.utils.restapiadsinhouse;

import app.callback2.SelectListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AdsResultCallback implements Callback<String> {
    public final SelectListener listener;

    public AdsResultCallback(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        SelectListener cb = listener;
        if (cb != null) {
            // Retrofit gives a null body for non-2xx responses, so those also yield "".
            if (response.body() != null) {
                cb.onSelect(response.body());
            } else {
                cb.onSelect("");
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        SelectListener cb = listener;
        if (cb != null) cb.onSelect("");
    }
}
