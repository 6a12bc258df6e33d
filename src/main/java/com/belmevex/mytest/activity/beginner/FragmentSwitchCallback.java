/*
 * Holds a BaseActivity and serves two roles depending on the caller. As an index listener it
 * treats the activity as SummaryAlphabetActivity. That activity's fragments list holds
 * AlphabetFragment at 0, VoicedFragment at 1 and AmGhepFragment at 2, and the listener stops
 * playback in the two tabs other than the new index. As a Command it treats the activity as
 * CompleteAlphabetActivity and finishes it.
 */
package com.belmevex.mytest.activity.beginner;

import app.callback2.Command;
import app.callback2.IndexChangeListener;

import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.fragment.beginner.alphabet.AlphabetFragment;
import com.belmevex.mytest.fragment.beginner.alphabet.AmGhepFragment;
import com.belmevex.mytest.fragment.beginner.alphabet.VoicedFragment;

public final class FragmentSwitchCallback implements Command, IndexChangeListener {
    public final BaseActivity activity;

    public FragmentSwitchCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    // Resets the tabs other than the selected one
    @Override
    public final void onIndexChange(int index) {
        // The cast requires this callback to have been built with a SummaryAlphabetActivity, whose
        // fragments list must already hold all three entries in the order used below.
        SummaryAlphabetActivity activity = (SummaryAlphabetActivity) this.activity;
        if (index != 0) {
            if (index != 1) {
                // Index 2 stops tabs 0 and 1; an index above 2 or below 0 matches no branch and
                // stops nothing.
                if (index == 2) {
                    AlphabetFragment alphabetFragment = (AlphabetFragment) activity.fragments.get(0);
                    // Removing the pending runnable before stopping means no queued post of it can
                    // run after playback is stopped.
                    alphabetFragment.handler.removeCallbacks(alphabetFragment.playRunnable);
                    alphabetFragment.stopPlaying(alphabetFragment.playLine, alphabetFragment.playIndex);
                    VoicedFragment voicedFragment = (VoicedFragment) activity.fragments.get(1);
                    voicedFragment.handler.removeCallbacks(voicedFragment.advanceRunnable);
                    voicedFragment.stopPlayback(voicedFragment.playDirection, voicedFragment.playRow);
                }
            } else {
                AlphabetFragment alphabetFragment = (AlphabetFragment) activity.fragments.get(0);
                alphabetFragment.handler.removeCallbacks(alphabetFragment.playRunnable);
                alphabetFragment.stopPlaying(alphabetFragment.playLine, alphabetFragment.playIndex);
                AmGhepFragment amGhepFragment = (AmGhepFragment) activity.fragments.get(2);
                amGhepFragment.handler.removeCallbacks(amGhepFragment.advanceRunnable);
                amGhepFragment.stopPlayback(amGhepFragment.playDirection, amGhepFragment.playRow);
            }
        } else {
            VoicedFragment voicedFragment = (VoicedFragment) activity.fragments.get(1);
            voicedFragment.handler.removeCallbacks(voicedFragment.advanceRunnable);
            voicedFragment.stopPlayback(voicedFragment.playDirection, voicedFragment.playRow);
            AmGhepFragment amGhepFragment = (AmGhepFragment) activity.fragments.get(2);
            amGhepFragment.handler.removeCallbacks(amGhepFragment.advanceRunnable);
            amGhepFragment.stopPlayback(amGhepFragment.playDirection, amGhepFragment.playRow);
        }
    }

    @Override
    public final void execute() {
        // Valid only when built with a CompleteAlphabetActivity, as ScaleClickListener does.
        CompleteAlphabetActivity activity = (CompleteAlphabetActivity) this.activity;
        activity.finish();
    }
}
