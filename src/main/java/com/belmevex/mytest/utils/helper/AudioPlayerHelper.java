/*
 * Holds the MediaPlayer, Handler and DocumentContentActivity that ProgressUpdater reads on each
 * tick. scheduleProgressUpdate starts that 100 ms loop, and formatTime turns playback milliseconds
 * into mm:ss text.
 */
package com.belmevex.mytest.utils.helper;

import android.media.MediaPlayer;
import android.os.Handler;

import com.belmevex.mytest.mvvm.view.activity.document.DocumentContentActivity;

import java.util.Locale;

public class AudioPlayerHelper {

    public static AudioPlayerHelper instance;

    public MediaPlayer mediaPlayer;

    // Handler để cập nhật UI định kỳ
    public Handler handler;

    public DocumentContentActivity activity;

    /**
     * Hours are dropped by the modulo: 125000 ms gives 02:05, and 3725000 ms also gives 02:05.
     */
    public static String formatTime(int millis) {
        int seconds = (millis / 1000) % 60;
        int minutes = (millis / (1000 * 60)) % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    public final void scheduleProgressUpdate() {
        // handler must be set before this call, or it throws NullPointerException.
        handler.postDelayed(new ProgressUpdater(this), 100);
    }

    public interface PlaybackListener {
    }

    public boolean active;
}
