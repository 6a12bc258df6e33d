/*
 * Groups several endpoints behind one Retrofit proxy built from a caller-supplied base URL:
 * exchange rates, event sessions and leaderboards, country lookup, vouchers, wrong-answer reports
 * and answer-sheet scanning. Each public method recreates the proxy from baseUrl if api is null,
 * optionally runs a before callback, then enqueues the request with a callback adapter. Every
 * endpoint shares the one base URL, so an instance only reaches endpoints that its host serves.
 * Results arrive asynchronously as a Response, or null on failure, except in useVoucher, which
 * discards the outcome.
 */
package com.belmevex.mytest.utils.rest_api.other;

import com.belmevex.mytest.activity.CurrencyRatioListener;
import com.belmevex.mytest.activity.SplashCallback;
import com.belmevex.mytest.activity.competency_assessment.ResultTestEvaluateCallback;
import com.belmevex.mytest.activity.competency_assessment.TestEvaluateCallback;
import com.belmevex.mytest.activity.online_test.fragment.OverviewChartsCallback;
import com.belmevex.mytest.activity.user.InvoicesSkuActions;
import com.belmevex.mytest.activity.user.VoucherResponseCallback;
import com.belmevex.mytest.data.affiliate.ObjectVoucher;
import com.belmevex.mytest.data.other.Country;
import com.belmevex.mytest.data.other.CurrencyRatioV2;
import com.belmevex.mytest.data.other.ObjectRankTestEvaluate;
import com.belmevex.mytest.data.test_evaluate.ObjectHistoryEvaluateTest;
import com.belmevex.mytest.data.test_evaluate.ObjectSessionStart;
import com.belmevex.mytest.mvvm.view.activity.search_exam.DocumentScanCallback;
import com.belmevex.mytest.utils.restapiadsinhouse.RetrofitFactory;

import java.util.HashMap;

import okhttp3.MultipartBody;

import api.callback.ResponseCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public class EventApiClient {

    public EventApi api;
    /**
     * Kept so the proxy can be rebuilt with the same base URL whenever api is null.
     */
    public final String baseUrl;

    public EventApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        api = RetrofitFactory.createRetrofit(baseUrl).create(EventApi.class);
    }

    /**
     * Paths have no leading slash, so Retrofit resolves them under baseUrl's path. The event
     * endpoints send the token in a Token header, not Authorization.
     */
    public interface EventApi {
        @GET("api/exchange-rate/by-month")
        Call<CurrencyRatioV2> getExchangeRate(@Query("month_apply") String month);

        @POST("v1/event/cat/event-cat-session")
        Call<ObjectSessionStart> createEventSession(
                @Header("Token") String token,
                @Body HashMap<String, Object> body);

        @POST("v1/event/cat/event-cat-leaderboard")
        Call<ObjectRankTestEvaluate> getLeaderboard(
                @Header("Token") String token,
                @Body HashMap<String, Object> body);

        @POST("v1/event/cat/event-cat-process")
        Call<ObjectSessionStart> processEvent(
                @Header("Token") String token,
                @Body HashMap<String, Object> body);

        @GET("json")
        Call<Country> getCountryCode();

        @GET("v1/event/cat/event-cat-history")
        Call<ObjectHistoryEvaluateTest> getEventHistory(
                @Header("Token") String token,
                @Query("event_id") int eventId);

        @POST("voucher/use")
        Call<String> useVoucher(@Body HashMap<String, Object> body);

        @POST("voucher/get")
        Call<ObjectVoucher> getVoucher(@Body HashMap<String, Object> body);

        @POST("wrong")
        Call<String> reportWrong(@Body HashMap<String, Object> body);

        /**
         * Multipart request in which level and skill travel as query parameters and the image is
         * the single form part; the accept header asks for JSON, while the call is declared as
         * Call<String>.
         */
        @Multipart
        @Headers("accept: application/json")
        @POST("jlpt/scan-answer-sheet")
        Call<String> scanAnswerSheet(
                @Query("level") int level,
                @Query("skill") int skill,
                @Part MultipartBody.Part image
        );
    }

    public final void fetchCurrencyRatio(String month, CurrencyRatioListener listener) {
        if (api == null) api = RetrofitFactory.createRetrofit(baseUrl).create(EventApi.class);
        api.getExchangeRate(month).enqueue(new CurrencyRatioCallback(listener));
    }

    /**
     * before.execute() runs synchronously before the request is enqueued and is not null-checked
     * here, so it must be supplied.
     */
    public final void createEventSession(String token, HashMap<String, Object> data, TestEvaluateCallback before, TestEvaluateCallback listener) {
        if (api == null) api = RetrofitFactory.createRetrofit(baseUrl).create(EventApi.class);
        before.execute();
        // The raw Callback cast lets one Object-typed adapter serve every response type, so the
        // listener must cast the body itself.
        api.createEventSession(token, data).enqueue((Callback<ObjectSessionStart>) (Callback) new OptionalObjectCallback(listener));
    }

    public final void fetchLeaderboard(String token, HashMap<String, Object> data, OverviewChartsCallback before, OverviewChartsCallback listener) {
        if (api == null) api = RetrofitFactory.createRetrofit(baseUrl).create(EventApi.class);
        // Here a null before is allowed and is skipped.
        if (before != null) before.execute();
        api.getLeaderboard(token, data).enqueue((Callback<ObjectRankTestEvaluate>) (Callback) new OptionalObjectCallback(listener));
    }

    /**
     * Posts to the event-cat-process endpoint and runs no before step.
     */
    public final void startEventSession(String token, HashMap<String, Object> data, TestEvaluateCallback listener) {
        if (api == null) api = RetrofitFactory.createRetrofit(baseUrl).create(EventApi.class);
        api.processEvent(token, data).enqueue((Callback<ObjectSessionStart>) (Callback) new OptionalObjectCallback(listener));
    }

    public final void fetchCountryCode(SplashCallback listener) {
        if (api == null) api = RetrofitFactory.createRetrofit(baseUrl).create(EventApi.class);
        api.getCountryCode().enqueue(new CountryCodeCallback(listener));
    }

    public final void fetchEventHistory(String token, int eventId, ResultTestEvaluateCallback listener) {
        if (api == null) api = RetrofitFactory.createRetrofit(baseUrl).create(EventApi.class);
        api.getEventHistory(token, eventId).enqueue((Callback<ObjectHistoryEvaluateTest>) (Callback) new OptionalObjectCallback(listener));
    }

    public final void fetchVoucher(HashMap<String, Object> data, InvoicesSkuActions beforeListener, VoucherResponseCallback responseListener) {
        if (api == null) api = RetrofitFactory.createRetrofit(baseUrl).create(EventApi.class);
        // beforeListener must be non-null and runs before the request goes out; VoucherCallback
        // then delivers the Response or null.
        beforeListener.execute();
        api.getVoucher(data).enqueue(new VoucherCallback(responseListener));
    }

    public final void useVoucher(HashMap<String, Object> data) {
        if (api == null) api = RetrofitFactory.createRetrofit(baseUrl).create(EventApi.class);
        // Both the reply and any failure are ignored, so the caller learns nothing about the
        // outcome.
        api.useVoucher(data).enqueue(new IgnoredStringCallbackAlt());
    }

    public final void reportWrongAnswer(HashMap<String, Object> data, ResponseCallback listener) {
        if (api == null) api = RetrofitFactory.createRetrofit(baseUrl).create(EventApi.class);
        api.reportWrong(data).enqueue((Callback<String>) (Callback) new OptionalObjectCallback(listener));
    }

    /**
     * The part argument is sent as the skill query parameter.
     */
    public final void scanAnswerSheet(int level, int part, MultipartBody.Part image, DocumentScanCallback listener) {
        if (api == null) api = RetrofitFactory.createRetrofit(baseUrl).create(EventApi.class);
        api.scanAnswerSheet(level, part, image).enqueue((Callback<String>) (Callback) new OptionalObjectCallback(listener));
    }

}
