/*
 * Starts playback when a MediaPlayer becomes prepared. Type 0 ignores the prepared player and
 * starts the static SummaryAlphabetActivity.player, so that field must be non-null and is expected
 * to be the player that was prepared. Every other type starts the player passed in.
 */
package com.belmevex.mytest.activity.beginner;

import android.media.MediaPlayer;

import com.belmevex.mytest.utils.text_speak.AudioPlayer;

import java.util.HashMap;

public final class MediaStartListener implements MediaPlayer.OnPreparedListener {

    // Selects which caller variant this listener serves
    public final int type;

    public MediaStartListener(int type) {
        this.type = type;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0:
                SummaryAlphabetActivity.player.start();
                return;
            case 1:
                HashMap cache = AudioPlayer.cache;
                mediaPlayer.start();
                return;
            default:
                mediaPlayer.start();
                return;
        }
    }
}
