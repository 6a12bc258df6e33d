/*
 * Runnable that TextSpeaker.speak starts on a new thread to get an audio link for a word. It first
 * checks the speaker's link cache, and on a hit passes the stored link straight to a
 * SpeakUrlHandler on this thread. Otherwise it builds a fresh OkHttp client and Retrofit instance
 * and enqueues a form POST. AudioLinkCallback then turns the reply into a URL for the same
 * handler. The handler's work therefore runs either on this worker thread or in Retrofit's
 * callback.
 */
package com.belmevex.mytest.utils.text_speak;

import android.content.Context;

import com.belmevex.mytest.utils.TextNumberHelpers;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class FetchLinkTask implements Runnable {
    public final TextSpeaker owner;
    public final Context context;
    public final String word;

    public FetchLinkTask(TextSpeaker owner, String text, Context context) {
        this.owner = owner;
        this.word = text;
        this.context = context;
    }

    @Override
    public final void run() {
        TextSpeaker owner = this.owner;
        Context ctx = context;
        String word = this.word;
        SpeakUrlHandler cb = new SpeakUrlHandler(owner, word, ctx);
        // The result of TextNumberHelpers.concat is used both as the cache lookup key and as the posted text.
        // SpeakUrlHandler stores links under the plain word.
        String key = TextNumberHelpers.concat(word, ".");
        HashMap<String, String> cache = owner.linkCache;
        if (cache.containsKey(key)) {
            cb.onSelect(cache.get(key));
            return;
        }
        AudioLinkCallback respCb = new AudioLinkCallback(cb);
        // These timeouts are longer than the ads client's: 7 s to connect and 5 s to read and
        // write.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(7000, TimeUnit.MILLISECONDS)
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .writeTimeout(5000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true);
        OkHttpClient client = builder.build();
        Retrofit.Builder retroBuilder = new Retrofit.Builder()
                .baseUrl("https://speech.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()));
        // Arguments follow the TtsLinkService order (text, talkID, volume, speed, pitch, dict),
        // which differs from the field order in AudioPlayer.TalkService.
        retroBuilder.build().create(TextSpeaker.TtsLinkService.class).requestLink(key, 308, 100, 80, 96, 3).enqueue(respCb);
    }
}
