/*
 * Runnable that scrolls the activity's vocabulary RecyclerView: in mode 0 to the row after
 * position, in any other mode to position itself.
 */
package com.belmevex.mytest.activity.theory.new_theory;

public final class ScrollToPositionTask implements Runnable {
    public final TheoryVocabActivity activity;
    public final int position;
    public final int mode;

    public ScrollToPositionTask(final TheoryVocabActivity activity, final int position, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

        @Override
        public final void run() {
            switch (this.mode) {
                case 0: {
                    // Mode 0 targets the following row, so position 4 scrolls to row 5.
                    this.activity.rv_theory_vocab.scrollToPosition(this.position + 1);
                    return;
                }
                default: {
                    this.activity.rv_theory_vocab.scrollToPosition(this.position);
                    return;
                }
            }
        }
}
