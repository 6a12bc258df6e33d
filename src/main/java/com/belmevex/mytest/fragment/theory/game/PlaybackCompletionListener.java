/*
 * Ends a playback started by ListenGameActionRunnable. When the player reports completion, this
 * puts the music stream back to the level saved before playback, releases the fragment's player,
 * clears isPlaying so the mic button works again, and hides the playback spinner.
 */
package com.belmevex.mytest.fragment.theory.game;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

/** Restores the previous music volume and releases the player when playback ends. */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ListenGameFragment fragment;
    public final AudioManager audioManager;
    public final int previousVolume;

    public PlaybackCompletionListener(ListenGameFragment listenGameFragment, AudioManager audioManager, int previousVolume) {
        this.fragment = listenGameFragment;
        this.audioManager = audioManager;
        this.previousVolume = previousVolume;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ListenGameFragment listenGameFragment = this.fragment;
        // The volume is restored first and without conditions, so it comes back even if the player
        // field was already cleared.
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.previousVolume, 0);
        MediaPlayer mediaPlayer2 = listenGameFragment.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
            listenGameFragment.player = null;
        }
        listenGameFragment.isPlaying = false;
        // INVISIBLE, so the spinner keeps its layout space.
        listenGameFragment.spin_kit_play.setVisibility(View.INVISIBLE);
    }
}
