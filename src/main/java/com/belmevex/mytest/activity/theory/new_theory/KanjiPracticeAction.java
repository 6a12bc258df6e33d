/*
 * Runs a unit's practice action: mode 0 opens flashcards for the unit at position through the
 * activity's flashcard listener, and any other mode starts game type 4 with the adapter's current
 * kanji. Both branches log an analytics event whose unit label joins the user's level with the
 * one-based position.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.os.Bundle;
import android.widget.Toast;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.PreferenceHelper;

import app.theory.KanjiAdapter2;
import app.callback2.Command;
import app.storage.CommonUtils;
import listener.FlashcardListener;

public final class KanjiPracticeAction implements Command {
    public final int mode;
    public final TheoryKanjiActivity activity;
    public final int position;

    public KanjiPracticeAction(TheoryKanjiActivity activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void execute() {
        switch (mode) {
            case 0:
                TheoryKanjiActivity activity = this.activity;
                FlashcardListener listener = activity.kanjiClickListener;
                int index = position;
                // With no listener the flashcards are not opened, but the click is still logged.
                if (listener != null) {
                    // The key is built from the flashcard- prefix and the unit index.
                    String key = CommonUtils.concatIntPrefix(index, "flashcard-");
                    listener.onFlashcard(0, -1, key);
                }
                Bundle bundle = new Bundle();
                PreferenceHelper helper = activity.appHelper;
                StringBuilder sb = new StringBuilder();
                // Label example: level 3 and position 0 give N3: 1.
                sb.append("N").append(helper.getLevel()).append(": ").append(index + 1);
                bundle.putString("unit", sb.toString());
                activity.logFirebaseEvent(bundle, "theory_kanji_flc_click");
                break;
            default:
                TheoryKanjiActivity activity2 = this.activity;
                KanjiAdapter2 adapter = activity2.adapter;
                // Without a loaded list a toast replaces the game, and the test click is logged
                // either way.
                if (adapter == null || adapter.items == null) {
                    Toast.makeText(activity2, activity2.getString(R.string.error_cannot_get_list_kanji), Toast.LENGTH_SHORT).show();
                } else {
                    activity2.startGameActivity(4, adapter.items);
                }
                Bundle bundle2 = new Bundle();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("N").append(activity2.appHelper.getLevel()).append(": ").append(position + 1);
                bundle2.putString("unit", sb2.toString());
                activity2.logFirebaseEvent(bundle2, "theory_kanji_test_click");
                break;
        }
    }
}
