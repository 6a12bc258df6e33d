/*
 * Delivers the voucher lookup result to a VoucherResponseCallback: the raw Response on any HTTP
 * reply, successful or not, and null on failure. The listener is not null-checked, so it must be
 * supplied.
 */
package com.belmevex.mytest.utils.rest_api.other;

import com.belmevex.mytest.activity.user.VoucherResponseCallback;
import com.belmevex.mytest.data.affiliate.ObjectVoucher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VoucherCallback implements Callback<ObjectVoucher> {

    public final VoucherResponseCallback listener;

    public VoucherCallback(VoucherResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<ObjectVoucher> call, Response<ObjectVoucher> response) {
        listener.onResponse(response);
    }

    @Override
    public final void onFailure(Call<ObjectVoucher> call, Throwable throwable) {
        listener.onResponse(null);
    }
}
