/*
 * Per-instance counterpart to AudioPlayer: speaks a word by playing a saved, non-empty mp3 from
 * the app's files directory, or else by starting a FetchLinkTask thread. That task and
 * SpeakUrlHandler share this object's link cache, cache directory and player. The handler caches
 * the URL, calls playFile for immediate streaming and downloads the file into cacheDir for next
 * time. This class itself never reads playCallback or errorCallback.
 */
package com.belmevex.mytest.utils.text_speak;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import app.callback2.Command;
import app.tasks.CompletionListener;

import com.belmevex.mytest.utils.helper.MediaPreparedListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class TextSpeaker {
    public final MediaPlayer player = new MediaPlayer();
    public String cacheDir;
    public boolean initialized;
    /**
     * Maps a word to its remote audio URL; SpeakUrlHandler writes it and FetchLinkTask reads it,
     * on different threads.
     */
    public final HashMap<String, String> linkCache = new HashMap<>();
    public Command playCallback;
    public Command errorCallback;

    /**
     * Returns the raw ResponseBody so AudioLinkCallback can read the reply text itself.
     */
    public interface TtsLinkService {
        @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
        @FormUrlEncoded
        @POST("audio/getLink")
        Call<ResponseBody> requestLink(
                @Field("text") String text,
                @Field("talkID") int talkID,
                @Field("volume") int volume,
                @Field("speed") int speed,
                @Field("pitch") int pitch,
                @Field("dict") int dict
        );
    }

    public final void playFile(String path) {
        MediaPlayer mp = player;
        try {
            // The player is reset to idle first because setDataSource is only valid in that state;
            // reloading a loaded player would throw.
            if (mp.isPlaying()) {
                mp.stop();
            }
            mp.reset();
            mp.setDataSource(path);
            mp.prepareAsync();
            // Both listeners receive this instance, and a new pair is attached for every clip.
            MediaPreparedListener preListener = new MediaPreparedListener(this, 1);
            mp.setOnPreparedListener(preListener);
            CompletionListener compListener = new CompletionListener(this, 5);
            mp.setOnCompletionListener(compListener);
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (IOException | IllegalStateException e) {
            // ignore
        }
    }

    public final void speak(Context context, String text) {
        // cacheDir is fixed from the first Context seen; later Contexts do not change it.
        if (!initialized || cacheDir == null) {
            initialized = true;
            cacheDir = context.getFilesDir().toString() + "/ja";
        }
        String localPath = cacheDir + "/" + text + ".mp3";
        File file = new File(localPath);
        // An empty file counts as missing, so it is fetched again.
        if (file.exists() && file.length() > 0) {
            playFile(localPath);
        } else {
            try {
                // The network setup runs off the calling thread, and every speak call that finds
                // no playable file starts a new thread.
                new Thread(new FetchLinkTask(this, text, context)).start();
            } catch (OutOfMemoryError e) {
                // ignore
            }
        }
    }
}
