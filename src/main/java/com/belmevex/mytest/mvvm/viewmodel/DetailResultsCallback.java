package com.belmevex.mytest.mvvm.viewmodel;

import androidx.lifecycle.u0_2;

import com.belmevex.mytest.data.my_model.model_new_jlpt.ObjectJLPT;
import com.belmevex.mytest.data.other.AnalyzerResponse;

import api.callback.ResponseCallback;
import retrofit2.Response;

/**
 * One callback class serves two requests: kind 0 fills durations, and any other kind fills detail.
 */
public final class DetailResultsCallback implements ResponseCallback {
    public final int kind;
    public final DetailResultsViewModel viewModel;

    public DetailResultsCallback(DetailResultsViewModel detailResultsViewModel, int i) {
        this.kind = i;
        this.viewModel = detailResultsViewModel;
    }

    @Override
    public final void onResponse(Response response) {
        switch (this.kind) {
            case 0:
                u0_2 durations = this.viewModel.durationsLiveData;
                // A missing response or body publishes null, so durations observers must handle
                // null.
                if (response != null && response.body() != null) {
                    durations.l((AnalyzerResponse) response.body());
                } else {
                    durations.l(null);
                }
                return;
            default:
                u0_2 detail = this.viewModel.detailLiveData;
                // Only the response is checked here, so a null body still reaches detail as null.
                if (response != null) {
                    detail.l((ObjectJLPT) response.body());
                } else {
                    detail.l(null);
                }
                return;
        }
    }
}
