/*
 * Plays the spoken audio for a word through one shared static MediaPlayer and prefers a saved mp3
 * under the app's files directory. When no non-empty file exists, it either reuses a link cached
 * in memory or posts the word to the speech service. In that case SpeakLinkCallback turns the
 * reply into a URL, caches it and passes it to a TaggedCallback. All state is static, so every
 * caller shares the player, the link cache and the last requested word.
 */
package com.belmevex.mytest.utils.text_speak;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import app.callback2.Command;
import app.tasks.CompletionListener;

import com.belmevex.mytest.activity.beginner.MediaStartListener;
import com.belmevex.mytest.mvvm.view.activity.practice_question.TaggedCallback;
import com.belmevex.mytest.utils.rest_api.migii.RetrofitFactory;

import java.io.File;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class AudioPlayer {
    public static boolean initialized;
    public static String currentWord;
    public static final HashMap<String, String> cache = new HashMap<>();
    public static final MediaPlayer player = new MediaPlayer();
    public static String audioDir;

    public static void speak(Context context, String word, Command onComplete) {
        // The directory is taken from the first Context passed in and kept for later calls.
        if (!initialized || audioDir == null) {
            initialized = true;
            audioDir = context.getFilesDir() + "/ja";
        }

        String localPath = audioDir + "/" + word + ".mp3";
        File file = new File(localPath);
        // A zero-length file counts as missing, so an empty file triggers a new fetch.
        if (file.exists() && file.length() > 0) {
            playFile(localPath, onComplete);
        } else {
            TaggedCallback udCb = new TaggedCallback(6, onComplete, context);
            // The callback saves the clip under currentWord, so it is set before either path.
            currentWord = word;
            // A cached link is handed to the callback at once and no request is made.
            if (cache.containsKey(word)) {
                udCb.onSelect(cache.get(word));
                return;
            }
            // A new Retrofit instance is built for every network fetch; the numeric fields are
            // sent as fixed values.
            TalkService api = RetrofitFactory.buildRetrofit("https://speech.example/").create(TalkService.class);
            Call<String> call = api.requestLink(word, 308, 100, 96, 3, 100);
            call.enqueue(new SpeakLinkCallback(udCb, word));
        }
    }

    public static void playFile(String path, Command onComplete) {
        try {
            // Stopping and resetting returns the player to the idle state, which setDataSource
            // requires; without it, loading a second clip would throw IllegalStateException.
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
            player.setDataSource(path);
            player.prepareAsync();
            MediaStartListener mpl = new MediaStartListener(1);
            player.setOnPreparedListener(mpl);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            CompletionListener cl = new CompletionListener(onComplete, 4);
            player.setOnCompletionListener(cl);
        } catch (Exception e) {
            Log.e("error","IOException");
        }
    }

    /**
     * The reply is expected to hold a file name after an '=' sign, which SpeakLinkCallback
     * extracts.
     */
    public interface TalkService {
        @FormUrlEncoded
        @POST("audio/getLink")
        Call<String> requestLink(
                @Field("text") String text,
                @Field("talkID") int talkId,
                @Field("volume") int volume,
                @Field("pitch") int pitch,
                @Field("dict") int dict,
                @Field("speed") int speed
        );
    }
}
