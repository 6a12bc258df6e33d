/*
 * Forwards a reset-progress result to a DeleteDataCallback: the Response, whatever its status, on
 * reply, and null on failure.
 */
package com.belmevex.mytest.utils.rest_api.migii_v2;

import com.belmevex.mytest.activity.user.DeleteDataCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserResponseCallback implements Callback<Void> {

    public final DeleteDataCallback listener;

    public UserResponseCallback(DeleteDataCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<Void> call, Response<Void> response) {
        // The listener is not null-checked, so it must be supplied.
        listener.onResponse(response);
    }

    @Override
    public final void onFailure(Call<Void> call, Throwable throwable) {
        listener.onResponse(null);
    }
}
