/*
 * Fetches dictionary search trends as a list of MaziiTrend. The Retrofit service is created in the
 * constructor, and fetchTrends re-creates it if the field is null. Results reach the caller's
 * DataListener asynchronously through MaziiTrendCallback.
 */
package com.belmevex.mytest.utils.rest_api.mazii;

import com.belmevex.mytest.data.dict.MaziiTrend;
import com.belmevex.mytest.utils.restapiadsinhouse.RetrofitFactory;

import java.util.ArrayList;

import app.callback2.DataListener;

import retrofit2.Call;
import retrofit2.http.GET;

public class MaziiTrendRepository {
    public interface MaziiTrendService {
        @GET("api/get-search-trend")
        Call<ArrayList<MaziiTrend>> getSearchTrend();
    }

    /**
     * Public and mutable, which is why fetchTrends rebuilds it if it has been cleared.
     */
    public MaziiTrendService service;

    public MaziiTrendRepository() {
        service = RetrofitFactory.createRetrofit("https://api.dictionary.example/").create(MaziiTrendService.class);
    }

    public final void fetchTrends(DataListener callback) {
        if (service == null) {
            service = RetrofitFactory.createRetrofit("https://api.dictionary.example/").create(MaziiTrendService.class);
        }

        Call<ArrayList<MaziiTrend>> call = service.getSearchTrend();
        MaziiTrendCallback callbackString = new MaziiTrendCallback(callback);
        call.enqueue(callbackString);
    }
}
