/*
 * Handles clicks on a note row's delete icon (type 0), edit area (1), share area (2) and whole row
 * (3), as wired by NoteAdapter. Type 0 reports code 3 straight to the adapter's callback; the
 * others play AnimationHelper's press animation with factor 0.98 and hand it an ItemActionTask.
 */
package com.belmevex.mytest.adapter.take_note;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ItemClickListener implements View.OnClickListener {
    public final int actionType;
    public final NoteAdapter adapter;
    public final int position;

    public ItemClickListener(NoteAdapter adapter, int position, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                if (adapter.callback != null) {
                    adapter.callback.onPairInt(3, position);
                    break;
                }

                break;
            case 1:
                // The task type differs from the click type: edit ends as code 1, share as code 2,
                // the row as code 0.
                AnimationHelper.playPressAnimation(view, new ItemActionTask(adapter, position, 2), 0.98f);
                break;
            case 2:
                AnimationHelper.playPressAnimation(view, new ItemActionTask(adapter, position, 1), 0.98f);
                break;
            default:
                AnimationHelper.playPressAnimation(view, new ItemActionTask(adapter, position, 0), 0.98f);
                break;
        }
    }
}
