/*
 * Performs the kanji theory screen's dialog and command callbacks, with the mode fixed at
 * construction choosing which action execute takes. showDialog opens a note editor whose save goes
 * to a NoteSaveCallback bound to the clicked position. execute either resyncs the adapter's font
 * size, clears the bottom-sheet flag, starts a practice game from the adapter's current items, or
 * opens a display bottom sheet. The game branches also log an analytics event naming the chosen
 * kind.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.game.GameWriteActivity;
import com.belmevex.mytest.fragment.AddNoteDialogFragment;
import com.belmevex.mytest.view.dialog.BsDisplayFragment;
import com.google.gson.Gson;

import app.theory.KanjiAdapter2;
import app.callback2.Command;
import app.callback2.DialogCallback;

public final class KanjiActionCallback implements DialogCallback, Command {
    public final int mode;
    public final TheoryKanjiActivity activity;

    public KanjiActionCallback(TheoryKanjiActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Opens the add-note dialog filled with title and note; saving is routed to a NoteSaveCallback
     * that holds position, so the note goes back to the row that opened the dialog.
     */
    @Override
    public void showDialog(int position, String title, String note) {
        TheoryKanjiActivity activity = this.activity;
        AddNoteDialogFragment fragment = AddNoteDialogFragment.newInstance(title, note,
                new NoteSaveCallback(activity, position));
        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
    }

    @Override
    public void execute() {
        TheoryKanjiActivity activity = this.activity;
        switch (mode) {
            // Mode 0, and any mode without its own case, such as 7, syncs the adapter's font size
            // offset with the stored preference.
            default:
                KanjiAdapter2 adapter = activity.adapter;
                if (adapter != null) {
                    int size = activity.appHelper.getFontSizeOffset();
                    // Rebinds only on change: with a stored offset of 2 and an adapter at 0, the
                    // adapter takes 2 and redraws every row; if both are 2 nothing happens.
                    if (size != adapter.fontSizeOffset) {
                        adapter.fontSizeOffset = size;
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
                
            case 1:
                activity.isBottomSheetShowing = false;
                break;
                
            case 2:
                KanjiAdapter2 adapter1 = activity.adapter;
                if (adapter1 != null && adapter1.items != null) {
                    Intent intent = new Intent(activity, GameWriteActivity.class);
                    // The current page's items reach the writing game as a JSON string under
                    // JSON_KANJI; with no adapter or items nothing starts and, unlike modes 3 to
                    // 5, no toast is shown.
                    intent.putExtra("JSON_KANJI", new Gson().toJson(adapter1.items));
                    activity.startActivity(intent);
                }
                // The click is logged whether or not the game started.
                Bundle bundle = new Bundle();
                bundle.putString("kind", "writing");
                activity.logFirebaseEvent(bundle, "theory_kanji_kind_click");
                break;
                
            // Modes 3, 4 and 5 start game types 2, 1 and 3 with the current items, or show a toast
            // when no list is loaded; each logs its kind afterwards either way.
            case 3:
                KanjiAdapter2 adapter2 = activity.adapter;
                if (adapter2 == null || adapter2.items == null) {
                    Toast.makeText(activity, activity.getString(R.string.error_cannot_get_list_kanji), Toast.LENGTH_SHORT).show();
                } else {
                    activity.startGameActivity(2, adapter2.items);
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("kind", "choose a word");
                activity.logFirebaseEvent(bundle2, "theory_kanji_kind_click");
                break;
                
            case 4:
                KanjiAdapter2 adapter3 = activity.adapter;
                if (adapter3 == null || adapter3.items == null) {
                    Toast.makeText(activity, activity.getString(R.string.error_cannot_get_list_kanji), Toast.LENGTH_SHORT).show();
                } else {
                    activity.startGameActivity(1, adapter3.items);
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("kind", "define");
                activity.logFirebaseEvent(bundle3, "theory_kanji_kind_click");
                break;
                
            case 5:
                KanjiAdapter2 adapter4 = activity.adapter;
                if (adapter4 == null || adapter4.items == null) {
                    Toast.makeText(activity, activity.getString(R.string.error_cannot_get_list_kanji), Toast.LENGTH_SHORT).show();
                } else {
                    activity.startGameActivity(3, adapter4.items);
                }
                Bundle bundle4 = new Bundle();
                bundle4.putString("kind", "speaking");
                activity.logFirebaseEvent(bundle4, "theory_kanji_kind_click");
                break;
                
            case 6:
                // The sheet gets a new callback in mode 7, which falls to the default branch, so
                // invoking it resyncs the font size.
                BsDisplayFragment f = BsDisplayFragment.newInstance(1, new KanjiActionCallback(activity, 7), null);
                if (!f.isAdded()) {
                    f.show(activity.getSupportFragmentManager(), f.getTag());
                }
                break;
        }
    }
}
