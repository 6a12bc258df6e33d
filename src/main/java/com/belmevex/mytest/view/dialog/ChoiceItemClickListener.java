/*
 * Handles a tap on one of the first three choices of LevelSelectDialog: it reports the first value
 * of the matching kotlin Pair to the host activity, then always dismisses the dialog.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import java.util.ArrayList;

public final class ChoiceItemClickListener implements View.OnClickListener {
    public final int index;
    public final LevelSelectDialog dialog;
    public final ArrayList items;

    /**
     * index 0 and 1 pick items 0 and 1; any other value picks item 2.
     */
    public ChoiceItemClickListener(LevelSelectDialog levelSelectDialog, ArrayList items, int index) {
        this.index = index;
        this.dialog = levelSelectDialog;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        LevelSelectDialog levelSelectDialog = this.dialog;
        switch (this.index) {
            case 0: {
                // Each branch checks the list size before get, so a list that is too short just
                // closes the dialog without reporting anything.
                if (levelSelectDialog.hostActivity != null && !this.items.isEmpty()) {
                    levelSelectDialog.hostActivity.onIndexChange((Integer) ((kotlin.Pair) this.items.get(0)).getFirst());
                }
                levelSelectDialog.dismiss();
                return;
            }
            case 1: {
                if (levelSelectDialog.hostActivity != null && this.items.size() > 1) {
                    levelSelectDialog.hostActivity.onIndexChange((Integer) ((kotlin.Pair) this.items.get(1)).getFirst());
                }
                levelSelectDialog.dismiss();
                return;
            }
            default: {
                if (levelSelectDialog.hostActivity != null && this.items.size() > 2) {
                    levelSelectDialog.hostActivity.onIndexChange((Integer) ((kotlin.Pair) this.items.get(2)).getFirst());
                }
                levelSelectDialog.dismiss();
                return;
            }
        }
    }
}
