package com.belmevex.mytest.activity;

import retrofit2.Response;

/**
 * Receives the exchange-rate reply of EventApiClient.fetchCurrencyRatio, or null when the request
 * failed.
 */
public interface CurrencyRatioListener {
    void onResponse(Response response);
}
