/*
 * Handles the speech service reply for AudioPlayer. A body containing '=' becomes a full audio
 * URL, which is cached under the word in AudioPlayer.cache and passed on. A body without '=' is
 * passed unchanged, and a null body or network failure passes an empty string.
 */
package com.belmevex.mytest.utils.text_speak;

import com.belmevex.mytest.mvvm.view.activity.practice_question.TaggedCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SpeakLinkCallback implements Callback<String> {
    public final TaggedCallback listener;
    public final String word;

    public SpeakLinkCallback(TaggedCallback listener, String word) {
        this.listener = listener;
        this.word = word;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        TaggedCallback cb = listener;
        try {
            String result = response.body();
            if (result != null) {
                if (result.contains("=")) {
                    int eq = result.indexOf('=');
                    String url = result.substring(eq + 1);
                    String filePath = "https://speech.example/audios/" + url;
                    AudioPlayer.cache.put(word, filePath);
                    cb.onSelect(filePath);
                } else {
                    cb.onSelect(result);
                }
            } else {
                cb.onSelect("");
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        listener.onSelect("");
    }
}
