/*
 * Requests in-house ad data and reports ad views or clicks over HTTP through a Retrofit service
 * interface built by RetrofitFactory. Both public methods rebuild the service if the field has
 * been cleared, then enqueue the call asynchronously and hand the outcome to an AdsResultCallback.
 * Fetch results reach the caller's SelectListener as a raw string. Action reports use a callback
 * with no listener, so their responses are dropped.
 */
package com.belmevex.mytest.utils.restapiadsinhouse;

import app.callback2.SelectListener;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class AdsApiClient {
    /**
     * Public and reassignable; each request method rebuilds it when it is null before use.
     */
    public AdsService service;

    public AdsApiClient() {
        service = RetrofitFactory.createRetrofit("https://ads-api.example/resapi/").create(AdsService.class);
    }

    public final void fetchAds(String country, String language, SelectListener listener) {
        if (service == null) {
            service = RetrofitFactory.createRetrofit("https://ads-api.example/resapi/").create(AdsService.class);
        }
        // Project id "4" and platform "android" are fixed; only country and language vary per
        // call.
        Call<String> call = service.getAds("4", country, language, "android");
        call.enqueue(new AdsResultCallback(listener));
    }

    public final void reportAdAction(int adGroupID, int adId, int bannerID, int isClick, String userId, String name) {
        if (service == null) {
            service = RetrofitFactory.createRetrofit("https://ads-api.example/resapi/").create(AdsService.class);
        }
        Call<String> call = service.postAdAction(userId, adGroupID, adId, bannerID, isClick, name, "android");
        // With a null listener, AdsResultCallback delivers nothing, so the report is
        // fire-and-forget.
        call.enqueue(new AdsResultCallback(null));
    }

    public interface AdsService {

        /**
         * The String return types are read as raw text by the scalars converter that
         * RetrofitFactory registers first.
         */
        @GET("ads/adsInhouse")
        Call<String> getAds(
                @Query("project_id") String projectId,
                @Query("country") String country,
                @Query("language") String language,
                @Query("platform") String platform
        );

        @FormUrlEncoded
        @POST("ads/adsInhouseAction")
        Call<String> postAdAction(
                @Field("user_id") String userId,
                @Field("ad_group_id") int groupAdID,
                @Field("ad_id") int adId,
                @Field("banner_id") int bannerAdID,
                @Field("click") int isClick,
                @Field("name") String userName,
                @Field("platforms") String platforms
        );
    }
}
