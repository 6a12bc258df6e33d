/*
 * Handles taps in the listen game, with one instance per button and an action code that decides
 * the response (the class comment lists the codes). Codes 0 and 4 speak the current word through
 * the fragment's textSpeaker. Code 1 either starts recording on a new thread through
 * ListenGameActionRunnable or stops it here. The remaining codes play a press animation through
 * AnimationHelper and then run a ListenGameCallback. Recording is refused while isPlaying is set,
 * and isRecording picks between start and stop, so the flags written by the runnable and the
 * completion listener steer what this class does.
 */
package com.belmevex.mytest.fragment.theory.game;

import android.media.MediaRecorder;
import android.view.View;

import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;

/**
 * Actions: 0 toggles slow/normal speed and speaks the word, 1 starts or stops recording,
 * 2, 3 and any other value animate the view before running a callback, 4 speaks the word.
 */
public final class ListenGameClickListener implements View.OnClickListener {
    public final int action;
    public final ListenGameFragment fragment;

    public ListenGameClickListener(ListenGameFragment listenGameFragment, int action) {
        this.action = action;
        this.fragment = listenGameFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ListenGameFragment listenGameFragment = this.fragment;
                // The flag flips on every click and picks which button is visible.
                boolean completed = !listenGameFragment.isCompleted;
                listenGameFragment.isCompleted = completed;
                if (completed) {
                    listenGameFragment.btn_normal.setVisibility(View.GONE);
                    listenGameFragment.btn_slow.setVisibility(View.VISIBLE);
                } else {
                    listenGameFragment.btn_normal.setVisibility(View.VISIBLE);
                    listenGameFragment.btn_slow.setVisibility(View.GONE);
                }
                // Speech needs a chosen word with main text and an attached context; without them
                // only the button swap above happens.
                if (listenGameFragment.chooseWord != null && listenGameFragment.chooseWord.getTextMain() != null && listenGameFragment.getContext() != null) {
                    listenGameFragment.waveFrame = -1;
                    String textMain = listenGameFragment.chooseWord.getTextMain();
                    // One specific word is swapped for a fixed replacement text before it reaches
                    // the speaker. Every other word is spoken as stored.
                    if (textMain.equals("因")) {
                        textMain = "いん";
                    }
                    if (listenGameFragment.isCompleted) {
                        listenGameFragment.textSpeaker.speak(listenGameFragment.getContext(), textMain);
                        return;
                    } else {
                        listenGameFragment.textSpeaker.speak(listenGameFragment.getContext(), textMain);
                        return;
                    }
                }
                return;
            case 1:
                ListenGameFragment listenGameFragment2 = this.fragment;
                // Nothing happens without recording permission or while playback runs, so this
                // button cannot start a recording over a playback.
                if (DialogHelper.canRecordAudio(listenGameFragment2.requireActivity()) && !listenGameFragment2.isPlaying) {
                    if (!listenGameFragment2.isRecording) {
                        // A detached fragment gets no new recording. Instead, any recorder left
                        // over is released and the field cleared.
                        if (!listenGameFragment2.isAdded()) {
                            MediaRecorder mediaRecorder = listenGameFragment2.recorder;
                            if (mediaRecorder != null) {
                                mediaRecorder.release();
                                listenGameFragment2.recorder = null;
                                return;
                            }
                            return;
                        }
                        // Code 4 falls into the runnable's default branch. That branch prepares
                        // and starts the recorder off the UI thread and then posts the recording
                        // view back.
                        new Thread(new ListenGameActionRunnable(listenGameFragment2, 4)).start();
                        return;
                    }
                    // Already recording: release the recorder and restore the idle UI.
                    MediaRecorder mediaRecorder2 = listenGameFragment2.recorder;
                    if (mediaRecorder2 != null) {
                        mediaRecorder2.release();
                        listenGameFragment2.recorder = null;
                    }
                    // The flag is cleared even when the recorder was already null, so the next tap
                    // starts a fresh recording.
                    listenGameFragment2.isRecording = false;
                    listenGameFragment2.btn_micro.setImageDrawable(listenGameFragment2.ic_micro);
                    listenGameFragment2.spin_kit_record.setVisibility(View.INVISIBLE);
                    listenGameFragment2.btn_ignore.setVisibility(View.INVISIBLE);
                    listenGameFragment2.btn_start.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 2:
                // Codes 2, 3 and the default map to callback codes 2, 0 and 1. The default also
                // uses a slightly smaller shrink, 0.98 against 0.97.
                AnimationHelper.animateClick(view, new ListenGameCallback(this.fragment, 2), 0.97f);
                return;
            case 3:
                AnimationHelper.animateClick(view, new ListenGameCallback(this.fragment, 0), 0.97f);
                return;
            case 4:
                ListenGameFragment listenGameFragment3 = this.fragment;
                // Same guard and word swap as code 0, but the speed buttons are left as they are.
                if (listenGameFragment3.chooseWord != null && listenGameFragment3.chooseWord.getTextMain() != null && listenGameFragment3.getContext() != null) {
                    listenGameFragment3.waveFrame = -1;
                    String textMain2 = listenGameFragment3.chooseWord.getTextMain();
                    if (textMain2.equals("因")) {
                        textMain2 = "いん";
                    }
                    if (listenGameFragment3.isCompleted) {
                        listenGameFragment3.textSpeaker.speak(listenGameFragment3.getContext(), textMain2);
                        return;
                    } else {
                        listenGameFragment3.textSpeaker.speak(listenGameFragment3.getContext(), textMain2);
                        return;
                    }
                }
                return;
            default:
                AnimationHelper.animateClick(view, new ListenGameCallback(this.fragment, 1), 0.98f);
                return;
        }
    }
}
