/*
 * Posts analytics maps to a fixed collection endpoint and ignores the outcome. The constructor
 * builds the proxy, and sendTrackingEvent rebuilds it with the same base URL if api is null.
 */
package com.belmevex.mytest.utils.rest_api.other;

import com.belmevex.mytest.utils.restapiadsinhouse.RetrofitFactory;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class TrackingClient {

    public TrackingService2 api;

    public TrackingClient() {
        api = RetrofitFactory.createRetrofit("https://tracking.example/").create(TrackingService2.class);
    }

    public interface TrackingService2 {
        @POST("crs/collect")
        Call<String> collectEvent(@Body HashMap<String, Object> data);
    }

    public final void sendTrackingEvent(HashMap<String, Object> data) {
        if (api == null) {
            api = RetrofitFactory.createRetrofit("https://tracking.example/").create(TrackingService2.class);
        }
        // IgnoredStringCallback drops both success and failure, so errors never reach the caller.
        api.collectEvent(data).enqueue(new IgnoredStringCallback());
    }
}
