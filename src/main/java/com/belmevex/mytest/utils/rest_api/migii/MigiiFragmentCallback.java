/*
 * Passes the result of the question-report call to a ReportDialogFragment. On success the fragment
 * gets the whole Response, so it can check status and body itself; on failure it gets null.
 */
package com.belmevex.mytest.utils.rest_api.migii;

import com.belmevex.mytest.fragment.ReportDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MigiiFragmentCallback implements Callback<String> {
    public final ReportDialogFragment fragment;

    public MigiiFragmentCallback(ReportDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        fragment.onReportResponse(response);
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        fragment.onReportResponse(null);
    }
}
