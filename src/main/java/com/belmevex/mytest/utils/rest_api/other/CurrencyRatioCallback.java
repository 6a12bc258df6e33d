/*
 * Passes the monthly exchange-rate reply to a CurrencyRatioListener as the raw Response, leaving
 * status and body checks to the listener; a failure is signalled with null.
 */
package com.belmevex.mytest.utils.rest_api.other;

import com.belmevex.mytest.activity.CurrencyRatioListener;
import com.belmevex.mytest.data.other.CurrencyRatioV2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CurrencyRatioCallback implements Callback<CurrencyRatioV2> {

    public final CurrencyRatioListener listener;

    public CurrencyRatioCallback(CurrencyRatioListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<CurrencyRatioV2> call, Response<CurrencyRatioV2> response) {
        // The listener is not null-checked, so a null listener throws NullPointerException when
        // the reply arrives.
        listener.onResponse(response);
    }

    @Override
    public final void onFailure(Call<CurrencyRatioV2> call, Throwable throwable) {
        listener.onResponse(null);
    }
}
