/*
 * Passes the parsed password-status object to a ProfileCallback. On a response it passes the body,
 * which is null for unsuccessful HTTP statuses; on failure it passes null. The listener is called
 * without a null check, so it must be supplied.
 */
package com.belmevex.mytest.utils.rest_api.migii;

import com.belmevex.mytest.data.user.ObjectStatusPassword;
import com.belmevex.mytest.fragment.account_settings.ProfileCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PasswordStatusCallback implements Callback<ObjectStatusPassword> {

    public final ProfileCallback listener;

    public PasswordStatusCallback(ProfileCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<ObjectStatusPassword> call, Response<ObjectStatusPassword> response) {
        listener.onData(response.body());
    }

    @Override
    public final void onFailure(Call<ObjectStatusPassword> call, Throwable t) {
        listener.onData(null);
    }
}
