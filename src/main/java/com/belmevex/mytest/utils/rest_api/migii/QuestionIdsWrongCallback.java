/*
 * Forwards the QuestionIdsWrong list from a Retrofit call to a DataListener. On a response the
 * listener gets the parsed list, which is null when the status is unsuccessful or the body is
 * absent. On failure it gets null, and a null listener skips delivery altogether.
 */
package com.belmevex.mytest.utils.rest_api.migii;

import com.belmevex.mytest.data.practice_wrong.QuestionIdsWrong;

import java.util.ArrayList;

import app.callback2.DataListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class QuestionIdsWrongCallback implements Callback<ArrayList<QuestionIdsWrong>> {
    public final DataListener listener;

    public QuestionIdsWrongCallback(DataListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<ArrayList<QuestionIdsWrong>> call, Response<ArrayList<QuestionIdsWrong>> response) {
        if (listener != null) {
            listener.onData(response.body());
        }
    }

    @Override
    public final void onFailure(Call<ArrayList<QuestionIdsWrong>> call, Throwable t) {
        if (listener != null) {
            listener.onData(null);
        }
    }
}
