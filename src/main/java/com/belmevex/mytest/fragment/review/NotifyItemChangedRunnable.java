/*
 * Refreshes one adapter item from a queued task, reading the adapter through target, which is cast
 * to the fragment or callback matching the type code. Types 0 to 4 each expect their own callback
 * class, and any other type expects WordReviewFragment itself.
 */
package com.belmevex.mytest.fragment.review;

public final class NotifyItemChangedRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final int position;

    public NotifyItemChangedRunnable(Object instance, int p2, int type) {
        this.type = type;
        this.target = instance;
        this.position = p2;
    }

    @Override
    public final void run() {
        int i = this.type;
        switch (i) {
            // The default branch and type 4 notify position + 1, so the word adapter item sits one
            // after the data index; the other types use position as it is.
            default: {
                ((WordReviewFragment) this.target).adapter.notifyItemChanged(this.position + 1);
                break;
            }
            case 1: {
                ((GrammarDialogFragment.ExampleLoadCallback) this.target).fragment.adapter.notifyItemChanged(this.position);
                break;
            }
            case 2: {
                ((GrammarReviewFragment.GrammarChangedCallback) this.target).fragment.adapter.notifyItemChanged(this.position);
                break;
            }
            case 3: {
                ((QuestionReviewFragment.QuestionReviewFragmentCallback) this.target).fragment.adapter.notifyItemChanged(this.position);
                break;
            }
            case 4: {
                ((WordReviewFragment.WordChangedCallback) this.target).fragment.adapter.notifyItemChanged(this.position + 1);
                break;
            }
            case 0: {
                ((GrammarDialogFragment.UsageChangedCallback) this.target).fragment.adapter.notifyItemChanged(this.position);
                break;
            }
        }
    }
}
