/*
 * Turns the country lookup into a SplashCallback selection. A successful reply with a body gives
 * the country code in lower case, or an empty string when the body has no country. An error
 * status, a missing body or a failure gives null.
 */
package com.belmevex.mytest.utils.rest_api.other;

import com.belmevex.mytest.activity.SplashCallback;
import com.belmevex.mytest.data.other.Country;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CountryCodeCallback implements Callback<Country> {

    public final SplashCallback listener;

    public CountryCodeCallback(SplashCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<Country> call, Response<Country> response) {
        if (response.isSuccessful() && response.body() != null) {
            Country country = response.body();
            // For example, a body country of "US" yields "us"; toLowerCase uses the default
            // locale.
            listener.onSelect(country.getCountry() != null ? country.getCountry().toLowerCase() : "");
        } else {
            listener.onSelect(null);
        }
    }

    @Override
    public final void onFailure(Call<Country> call, Throwable throwable) {
        listener.onSelect(null);
    }
}
