package app.tasks;

import android.media.MediaPlayer;

import app.callback2.Command;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment2;
import com.belmevex.mytest.mvvm.view.activity.document.DocumentContentActivity;
import com.belmevex.mytest.mvvm.view.activity.document.DocumentRunnable;
import com.belmevex.mytest.utils.helper.AudioPlayerHelper;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;

/**
 * Told when a MediaPlayer reaches the end of its audio; kind says whose player it is, and owner is
 * that object. 1 and 2: the practice question fragments put their player controls back to the
 * start; 3: the document screen's audio helper resets the screen's controls on the UI thread;
 * 4: AudioPlayer runs the caller's completion command; 5: TextSpeaker runs its end callback.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object owner;

    public CompletionListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 1: {
                PracticeQuestionFragment fragment = (PracticeQuestionFragment) owner;
                if (fragment.binding == null) {
                    return;
                }
                // The progress chain stops; the player keeps its source, so play starts it again.
                fragment.binding.controls.seekBar.removeCallbacks(fragment.progressUpdater);
                fragment.binding.controls.seekBar.setProgress(0);
                fragment.binding.controls.timeText.setText("00:00");
                fragment.binding.controls.playButton.setImageResource(R.drawable.ic_play_forward_24);
                return;
            }
            case 2: {
                PracticeQuestionFragment2 fragment = (PracticeQuestionFragment2) owner;
                if (fragment.binding == null) {
                    return;
                }
                fragment.binding.audioPlayer.seekBar.removeCallbacks(fragment.progressUpdater);
                fragment.binding.audioPlayer.seekBar.setProgress(0);
                fragment.binding.audioPlayer.timeText.setText("00:00");
                // The same play icon toggleAudio() shows when paused.
                fragment.binding.audioPlayer.playButton.setImageResource(R.drawable.play_button_2);
                return;
            }
            case 3: {
                DocumentContentActivity activity = ((AudioPlayerHelper) owner).activity;
                if (activity != null) {
                    // Resets the controls and records the audio as played.
                    activity.runOnUiThread(new DocumentRunnable(activity, 2));
                }
                return;
            }
            case 4: {
                Command onComplete = (Command) owner;
                if (onComplete != null) {
                    onComplete.execute();
                }
                return;
            }
            default: {
                TextSpeaker speaker = (TextSpeaker) owner;
                // playCallback ran when the speech started; the second callback closes it.
                Command done = speaker.errorCallback;
                if (done != null) {
                    done.execute();
                }
            }
        }
    }
}
