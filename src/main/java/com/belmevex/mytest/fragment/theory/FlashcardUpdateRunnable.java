/*
 * Deferred UI update whose kind picks both the target's type and the work. Kinds 0, 1 and 2 redraw
 * one card of the kanji, grammar or vocab adapter belonging to the fragment behind a
 * TheoryFlashcardCardListener. Any other kind writes an unzip percentage to a
 * TheoryDownloadFlashcardFragment. position is the card index for the adapter kinds and the
 * percentage for the progress kind.
 */
package com.belmevex.mytest.fragment.theory;

import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.CommonUtils;
import com.belmevex.mytest.activity.beginner.ViewUtils;
import com.belmevex.mytest.utils.AppHelpers;

public final class FlashcardUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;

    public FlashcardUpdateRunnable(Object t, int p, int k) {
        this.kind = k;
        this.target = t;
        this.position = p;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // refresh kanji adapter at the current position
                RecyclerView.Adapter kanjiAdapter = ((TheoryFlashcardCardListener) target).theoryFragment.kanjiAdapter;
                int kanjiPos = position;
                // A count of 1 rebinds only the card at kanjiPos. The adapter must be non-null at
                // run time, as in the two branches below.
                kanjiAdapter.notifyItemRangeChanged(kanjiPos, 1);
                break;
            case 1:
                // refresh grammar adapter at the current position
                TheoryFlashcardCardListener listener = (TheoryFlashcardCardListener) target;
                RecyclerView.Adapter grammarAdapter = listener.theoryFragment.grammarAdapter;
                int pos = position;
                grammarAdapter.notifyItemRangeChanged(pos, 1);
                break;
            case 2:
                // refresh vocab adapter at the current position
                RecyclerView.Adapter vocabAdapter = ((TheoryFlashcardCardListener) target).theoryFragment.vocabAdapter;
                int pos2 = position;
                vocabAdapter.notifyItemRangeChanged(pos2, 1);
                break;
            default:
                // update unzipping progress
                TheoryDownloadFlashcardFragment f = (TheoryDownloadFlashcardFragment) target;
                // Shows the unzipping label, two spaces, the position value and a percent sign in
                // tv_flashcard_downloaded.
                AppHelpers.appendAndShow(
                        CommonUtils.newBuilderTwo(f.unzipping, "  "), position, "%", f.tv_flashcard_downloaded
                );

                // Progress is animated on API 24 (N) and above and set directly on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ViewUtils.setProgressAnimated(f.progressBar, position);
                } else {
                    f.progressBar.setProgress(position);
                }
                break;
        }
    }
}
