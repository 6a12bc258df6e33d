/*
 * Builds a Retrofit instance for any base URL, shared by the exam and lessons service factories.
 * Its OkHttp client has fixed timeouts and retries on connection failure.
 */
package com.belmevex.mytest.utils.rest_api.migii;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitFactory {
    public static Retrofit buildRetrofit(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A connect may take 7 seconds and each read or write 5 seconds; past that, the call ends
        // in onFailure.
        builder.connectTimeout(7000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(5000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(5000L, TimeUnit.MILLISECONDS);
        builder.retryOnConnectionFailure(true);
        OkHttpClient okHttpClient = new OkHttpClient(builder);

        // Create a lenient Gson instance
        Gson gson = new GsonBuilder().setLenient().create();

        // Scalars is registered before Gson, so String return types are read as raw text. Other
        // types, such as Quantity, fall through to Gson; with the order reversed, strings would be
        // parsed by Gson.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
