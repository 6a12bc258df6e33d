/*
 * Discards both the reply and any failure of a String call, and behaves the same as
 * IgnoredStringCallback.
 */
package com.belmevex.mytest.utils.rest_api.other;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class IgnoredStringCallbackAlt implements Callback<String> {
    @Override
    public final void onResponse(Call<String> call, Response<String> response) {}

    @Override
    public final void onFailure(Call<String> call, Throwable t) {}
}
