/*
 * Routes a Retrofit response into one of two LiveData fields on DetailResultsViewModel, picked by
 * the kind given at construction. Kind 0 stores the body, cast to AnalyzerResponse, in
 * durationsLiveData. Any other kind stores the body, cast to ObjectJLPT, in detailLiveData. A null
 * response clears the chosen field to null.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.data.other.AnalyzerResponse;

import api.callback.ResponseCallback;
import retrofit2.Response;

public final class DetailResultsCallback implements ResponseCallback {
    public final int kind;
    public final DetailResultsViewModel viewModel;

    public DetailResultsCallback(DetailResultsViewModel detailResultsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = detailResultsViewModel;
    }

    @Override
    public final void onResponse(Response response) {
        switch (this.kind) {
            case 0:
                MutableLiveData durations = this.viewModel.durationsLiveData;
                // For kind 0, a response with a null body is treated like no response and also
                // clears the value.
                if (response != null && response.body() != null) {
                    durations.setValue((AnalyzerResponse) response.body());
                } else {
                    durations.setValue(null);
                }
                return;
            default:
                MutableLiveData detail = this.viewModel.detailLiveData;
                if (response != null) {
                    // A null body passes through the cast and sets null. setValue must run on the
                    // main thread.
                    detail.setValue((ObjectJLPT) response.body());
                } else {
                    detail.setValue(null);
                }
                return;
        }
    }
}
