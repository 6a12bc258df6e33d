/*
 * Click listener for the vocabulary screen controls, where the action code picks the behavior. 0
 * animates the press and toggles speaking the whole list; 1 shows the info text dialog; 2 stops
 * audio and closes the activity. Any other value animates the press and opens the display settings
 * sheet.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.media.MediaPlayer;
import android.view.View;

import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.text_speak.AudioPlayer;

public final class TheoryVocabClickListener implements View.OnClickListener {
    public final TheoryVocabActivity activity;
    public final int action;

    public TheoryVocabClickListener(final TheoryVocabActivity activity, final int n) {
        this.action = n;
        this.activity = activity;
    }

        @Override
        public final void onClick(final View view) {
            final TheoryVocabActivity activity = this.activity;
            switch (this.action) {
                default: {
                    AnimationHelper.animateClick(view, new TheoryVocabDialogCallback(activity, 1), 0.98f);
                    return;
                }
                case 2: {
                    // Clearing selectedPos before pausing also ends a speak sequence, since
                    // SpeakSequenceCallback checks for -1 before each next word.
                    activity.setSelectedPos(-1);
                    final MediaPlayer player = AudioPlayer.player;
                    if (player.isPlaying()) {
                        player.pause();
                    }
                    activity.finish();
                    return;
                }
                case 1: {
                    DialogHelper.showTextDialog(activity, activity.des_info_test_theory);
                    return;
                }
                case 0: {
                    AnimationHelper.animateClick(view, new SpeakAllTask(activity), 0.96f);
                    return;
                }
            }
        }
}
