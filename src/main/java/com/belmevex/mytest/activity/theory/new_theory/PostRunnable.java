/*
 * Runnable that does one of two jobs for the theory screens. It either redraws a single adapter
 * row at position, or it counts the current level's kanji in TheoryDatabase and posts a
 * KanjiPageLoader, carrying that count and position, to the UI thread.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.utils.helper.DialogHelper;

/**
 * `target` must match `type`: 0, 1 and 2 take TheoryGrammarActivity, TheoryKanjiActivity and
 * TheoryVocabActivity, whose changed item is redrawn, and any
 * other type takes a TheoryKanjiActivity. A mismatch throws ClassCastException.
 */
public final class PostRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final int position;

    /**
     * The argument order is target, position, type, unlike the field order.
     */
    public PostRunnable(Object paramObject, int paramInt1, int paramInt2) {
        this.type = paramInt2;
        this.target = paramObject;
        this.position = paramInt1;
    }

    @Override
    public final void run() {
        int position = this.position;
        switch (type) {
            case 0:
                ((TheoryGrammarActivity) this.target).adapter.notifyItemChanged(position);
                return;
            case 1:
                ((TheoryKanjiActivity) this.target).adapter.notifyItemChanged(position);
                return;
            case 2:
                ((TheoryVocabActivity) this.target).adapter.notifyItemChanged(position);
                return;
            default: {
                TheoryKanjiActivity activity = (TheoryKanjiActivity) this.target;
                // The database is opened on first use with the result of
                // DialogHelper.getDataZipUrl and stored on the activity, so later runs reuse the
                // same instance.
                if (activity.database == null)
                    activity.database = new TheoryDatabase(activity, DialogHelper.getDataZipUrl(activity));
                int count = activity.database.countKanjiByLevel(activity.appHelper.getLevel());
                activity.runOnUiThread(new KanjiPageLoader(activity, count, position));
                return;
            }
        }
    }
}
