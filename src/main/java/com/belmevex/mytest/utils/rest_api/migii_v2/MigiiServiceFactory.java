/*
 * Builds a Retrofit proxy for the notes API from a base URL that is decoded from a Base64 literal
 * at runtime. An OkHttp client applies one timeout to connect, read and write. A lenient Gson plus
 * a scalars converter handle bodies. Each call makes a fresh client and proxy, and nothing is
 * cached between calls.
 */
package com.belmevex.mytest.utils.rest_api.migii_v2;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MigiiServiceFactory {

    public static com.belmevex.mytest.utils.rest_api.migii_v2.NotesClient.NotesApi createMigiiService(long connectionTimeoutMillis) {
        String rawUrl = "aHR0cHM6Ly92Mi5taWdpaS5uZXQv";

        byte[] decodedBytes = Base64.decode(rawUrl, Base64.DEFAULT);

        // new String uses the platform default charset; the decoded text must end in a slash,
        // because Retrofit's baseUrl rejects a URL whose path does not end with one.
        String BASE_URL = new String(decodedBytes);

        // 1. Build OkHttpClient with timeouts
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The one value in milliseconds is applied to connect, read and write, so 5000 gives each
        // phase up to five seconds.
        builder.connectTimeout(connectionTimeoutMillis, TimeUnit.MILLISECONDS);
        builder.readTimeout(connectionTimeoutMillis, TimeUnit.MILLISECONDS);
        builder.writeTimeout(connectionTimeoutMillis, TimeUnit.MILLISECONDS);
        builder.retryOnConnectionFailure(true);
        OkHttpClient client = new OkHttpClient(builder);

        // 2. Lenient Gson
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // 3. Build Retrofit instance
        Retrofit retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // The scalars converter is added before Gson, so the Call<String> results of NotesApi are
        // read as raw text rather than parsed as JSON.
        return retrofit.create(com.belmevex.mytest.utils.rest_api.migii_v2.NotesClient.NotesApi.class);
    }
}
