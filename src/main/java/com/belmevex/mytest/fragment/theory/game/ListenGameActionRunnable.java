/*
 * Runs one step of the listen-game record and playback flow, picked by the action code given at
 * construction. The class comment lists the codes. Recording (the default branch) writes to a file
 * and stores its path in the fragment's recognizedText field. Playback (code 2) reads that same
 * path, so a recording must have been made first. Steps that run on a background thread post their
 * view changes back through runOnUiThread, as new instances with code 0 or 1. The isRecording and
 * isPlaying flags set here are read by the click listener to decide what a tap does.
 */
package com.belmevex.mytest.fragment.theory.game;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;

import java.io.IOException;

/**
 * Actions: 0 shows the recording state, 1 shows the playback spinner, 2 plays the recording,
 * 3 animates the waves, any other value starts recording.
 */
public final class ListenGameActionRunnable implements Runnable {
    public final int action;
    public final ListenGameFragment fragment;

    public ListenGameActionRunnable(ListenGameFragment listenGameFragment, int action) {
        this.action = action;
        this.fragment = listenGameFragment;
    }

    @Override
    public final void run() {
        // Cases 0, 1 and 3 only touch views, so they must run on the UI thread. Case 2 and the
        // default do media work and hand their view step back through runOnUiThread.
        switch (this.action) {
            case 0:
                ListenGameFragment listenGameFragment = this.fragment;
                listenGameFragment.btn_micro.setImageDrawable(listenGameFragment.ic_pause);
                listenGameFragment.spin_kit_record.setVisibility(View.VISIBLE);
                return;
            case 1:
                this.fragment.spin_kit_play.setVisibility(View.VISIBLE);
                return;
            case 2:
                ListenGameFragment listenGameFragment2 = this.fragment;
                // Without an activity there is no AudioManager or files directory, so the step is
                // skipped without any change.
                if (listenGameFragment2.getActivity() != null) {
                    AudioManager audioManager = (AudioManager) listenGameFragment2.getActivity().getSystemService("audio");
                    // The current music level is saved so PlaybackCompletionListener can put it
                    // back.
                    int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    // Playback raises the music stream to 90% of its maximum, rounded down by the
                    // int cast. With a maximum of 15 the level becomes 13.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.9d), 0);
                    listenGameFragment2.player = new MediaPlayer();
                    try {
                        listenGameFragment2.player.setDataSource(listenGameFragment2.recognizedText);
                        listenGameFragment2.player.setVolume(1.0f, 1.0f);
                        // The listener is handed the saved level so it can put it back when
                        // playback ends.
                        listenGameFragment2.player.setOnCompletionListener(new PlaybackCompletionListener(listenGameFragment2, audioManager, streamVolume));
                        listenGameFragment2.player.prepare();
                        listenGameFragment2.player.start();
                        listenGameFragment2.isPlaying = true;
                        // The spinner is shown only after prepare and start succeed, by posting
                        // code 1 to the UI thread.
                        listenGameFragment2.getActivity().runOnUiThread(new ListenGameActionRunnable(listenGameFragment2, 1));
                        return;
                    } catch (IOException | IllegalStateException unused) {
                        // A missing or unreadable recording lands here. The completion listener
                        // will not fire for a player that never started, so the flag, the player
                        // and the earlier volume are all restored right here.
                        listenGameFragment2.isPlaying = false;
                        listenGameFragment2.player.release();
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0);
                        return;
                    }
                }
                return;
            case 3:
                this.fragment.animateWaves();
                return;
            default:
                ListenGameFragment listenGameFragment3 = this.fragment;
                if (listenGameFragment3.getActivity() != null) {
                    try {
                        // The file goes in the parent folder of the app's files directory under a
                        // fixed name, so each recording overwrites the previous one.
                        listenGameFragment3.recognizedText = listenGameFragment3.getActivity().getFilesDir().getParent() + "/recordResult.mp3";
                        listenGameFragment3.recorder = new MediaRecorder();
                        // MediaRecorder needs the source, then the format, then the output file
                        // and encoder, all before prepare. A call made out of order throws
                        // IllegalStateException, which the outer catch turns into isRecording =
                        // false.
                        listenGameFragment3.recorder.setAudioSource(1);
                        listenGameFragment3.recorder.setOutputFormat(2);
                        listenGameFragment3.recorder.setOutputFile(listenGameFragment3.recognizedText);
                        listenGameFragment3.recorder.setAudioEncoder(1);
                        try {
                            listenGameFragment3.recorder.prepare();
                            listenGameFragment3.recorder.start();
                            listenGameFragment3.isRecording = true;
                        } catch (IOException unused2) {
                            // If prepare or start fails, no view change is posted, so the mic
                            // button keeps its idle look.
                            listenGameFragment3.isRecording = false;
                            return;
                        }
                    } catch (IllegalStateException unused3) {
                        listenGameFragment3.isRecording = false;
                        return;
                    }
                    // Reached only after the recorder has started.
                    listenGameFragment3.getActivity().runOnUiThread(new ListenGameActionRunnable(listenGameFragment3, 0));
                    return;
                }
                return;
        }
    }
}
