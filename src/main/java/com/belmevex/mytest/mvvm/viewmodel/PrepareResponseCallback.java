/*
 * Passes a practice response for one question to PrepareViewModel: it posts the HTTP code to
 * responseCode and calls parsePractice with the question id and the body as a String. A null
 * response posts no code and parses an empty string. Mode 0 and every other mode behave the same.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import api.callback.ResponseCallback;

import retrofit2.Response;

public final class PrepareResponseCallback implements ResponseCallback {
    public final int mode;
    public final PrepareViewModel viewModel;
    public final int questionId;

    public PrepareResponseCallback(PrepareViewModel viewModel, int questionId, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.questionId = questionId;
    }

    @Override
    public final void onResponse(Response response) {
        switch (mode) {
            case 0: {
                PrepareViewModel viewModel = this.viewModel;
                if (response != null) {
                    // Posted with postValue, so it can run off the main thread; the code is posted
                    // before parsing starts.
                    viewModel.responseCode.postValue(response.code());
                }

                String result;
                if (response != null) {
                    Object it = response.body();

                    // A null body becomes "", so parsePractice always gets a non-null string; a
                    // non-null body has to be a String or the cast throws.
                    if ((String) it != null) {
                        result = (String) response.body();
                    } else {
                        result = "";
                    }
                } else {
                    result = "";
                }

                viewModel.parsePractice(questionId, result);
                break;
            }
            default: {
                PrepareViewModel viewModel = this.viewModel;
                if (response != null) {
                    viewModel.responseCode.postValue(response.code());
                }

                // Starts as "" and is replaced only by a non-null body, which gives the same
                // result as the mode 0 branch.
                String result = "";
                if (response != null) {
                    Object body = response.body();
                    if (body != null) {
                        result = (String)response.body();
                    }
                }

                viewModel.parsePractice(questionId, result);
                break;
            }
        }
    }
}
