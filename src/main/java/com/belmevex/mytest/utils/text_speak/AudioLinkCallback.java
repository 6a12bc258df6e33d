/*
 * Turns the raw reply of the speech link request into a full audio URL for a SpeakUrlHandler; a
 * null body, read error or network failure passes null, which the handler ignores.
 */
package com.belmevex.mytest.utils.text_speak;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AudioLinkCallback implements Callback<ResponseBody> {
    public final SpeakUrlHandler handler;

    public AudioLinkCallback(SpeakUrlHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        SpeakUrlHandler cb = handler;
        try {
            if (response.body() != null) {
                String body = response.body().string();
                // Everything after the first '=' is kept, e.g. "a=b.mp3" gives ".../audios/b.mp3";
                // with no '=', indexOf is -1 and the whole body is kept.
                int eqPos = body.indexOf('=');
                String url = "https://speech.example/audios/" + body.substring(eqPos + 1);
                cb.onSelect(url);
            } else {
                cb.onSelect(null);
            }
        } catch (IOException e) {
            cb.onSelect(null);
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        handler.onSelect(null);
    }
}
