/*
 * Serves as both a command and a dialog callback for the vocabulary screen. As a command, mode 1
 * opens a BsDisplayFragment sheet whose callback is a new instance in mode 2. Mode 2 applies the
 * stored font size offset to the adapter, and any other mode stops audio and closes the activity.
 * As a dialog callback, showDialog opens a note dialog whose save goes to a NoteSaver built with
 * the activity and n.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.media.MediaPlayer;

import app.callback2.Command;
import app.callback2.DialogCallback;
import com.belmevex.mytest.adapter.theory.new_theory.NewTheoryVocabAdapter;
import com.belmevex.mytest.fragment.AddNoteDialogFragment;
import com.belmevex.mytest.utils.text_speak.AudioPlayer;
import com.belmevex.mytest.view.dialog.BsDisplayFragment;

public final class TheoryVocabDialogCallback implements DialogCallback, Command {
    public final int mode;
    public final TheoryVocabActivity activity;

    public TheoryVocabDialogCallback(final TheoryVocabActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

        @Override
        public void execute() {
            final TheoryVocabActivity activity = this.activity;
            switch (this.mode) {
                default: {
                    // Pausing only while playing keeps pause from being called on an idle player.
                    activity.setSelectedPos(-1);
                    final MediaPlayer player = AudioPlayer.player;
                    if (player.isPlaying()) {
                        player.pause();
                    }
                    activity.finish();
                    return;
                }
                case 2: {
                    final NewTheoryVocabAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        final int fontSizeOffset = activity.appHelper.getFontSizeOffset();
                        // The adapter rebinds only when the offset changed. A stored offset of 2
                        // against an adapter value of 0 refreshes every row, while equal values do
                        // nothing.
                        if (fontSizeOffset != adapter.fontSizeOffset) {
                            adapter.fontSizeOffset = fontSizeOffset;
                            adapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
                case 1: {
                    final BsDisplayFragment instance = BsDisplayFragment.newInstance(1, new TheoryVocabDialogCallback(activity, 2), null);
                    if (!instance.isAdded()) {
                        instance.show(activity.getSupportFragmentManager(), instance.getTag());
                    }
                    return;
                }
            }
        }

    @Override
    public void showDialog(final int n, final String s, final String s2) {
        final TheoryVocabActivity activity = this.activity;
        final AddNoteDialogFragment dialog = AddNoteDialogFragment.newInstance(s, s2, new NoteSaver(activity, n));
        dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
    }
}
