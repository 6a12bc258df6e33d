/*
 * Applies a delayed update to the define matching game's lists and adapters, chosen by kind. Kind
 * 0 handles a matched pair. It removes both items, reorders the rest so that flags follow position
 * parity where possible, refreshes the main adapter and appends the pair's first item to
 * selectedItems. Once items is empty it also restyles the start button. Any other kind clears the
 * clicked state at both indices, refreshing each valid one. Both paths finish by setting the main
 * adapter's clickable flag to true.
 */
package com.belmevex.mytest.fragment.theory.game;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.theory.game.ObjectGameDefine;

import java.util.Collections;

public final class GameUpdateTask implements Runnable {
    public final DefineGameFragment fragment;
    public final int firstIndex;
    public final int secondIndex;
    /**
     * 0 means the pair matched; any other value resets the two positions.
     */
    public final int kind;

    public GameUpdateTask(DefineGameFragment fragment, int firstIndex, int secondIndex, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DefineGameFragment fmt1 = fragment;
                // Both items are fetched before either is removed, because the first removal would
                // shift the second index. Here both indices must be valid, or get throws
                // IndexOutOfBoundsException.
                ObjectGameDefine left = fmt1.items.get(firstIndex);
                ObjectGameDefine right = fmt1.items.get(secondIndex);
                fmt1.items.remove(left);
                fmt1.items.remove(right);
                // Try to place flag 0 items at even positions and flag 1 items at odd positions.
                for (int item = 0; item < fmt1.items.size(); item++) {
                    // True when the slot holds the wrong flag for its parity: an even slot whose
                    // flag is not 0, or an odd slot whose flag is not 1.
                    if ((item % 2 != 0 || fmt1.items.get(item).getFlag() != 0) &&
                            (item % 2 == 0 || fmt1.items.get(item).getFlag() != 1)) {
                        // An even slot is swapped in turn with every odd slot that holds flag 0,
                        // so it ends up with the last match found. Example with flags [1,0,1,0]:
                        // slot 0 swaps with 1 and then 3, giving [0,1,1,0]; slot 2 then swaps with
                        // 3, giving [0,1,0,1].
                        if (item % 2 == 0)
                            for (int item1 = 0; item1 < fmt1.items.size(); item1++) {
                                if (item1 % 2 != 0 && fmt1.items.get(item1).getFlag() == 0) {
                                    Collections.swap(fmt1.items, item, item1);
                                }
                            }
                        else
                            for (int item1 = 0; item1 < fmt1.items.size(); item1++) {
                                // Mirror of the even case, except that it tests for a flag not
                                // equal to 0 rather than equal to 1.
                                if (item1 % 2 == 0 && fmt1.items.get(item1).getFlag() != 0) {
                                    Collections.swap(fmt1.items, item, item1);
                                }
                            }
                    }
                }
                if (fmt1.defineAdapter != null) {
                    // The adapter gets the same list reference. notifyDataSetChanged is used
                    // because the removals and swaps move many positions.
                    fmt1.defineAdapter.items = fmt1.items;
                    fmt1.defineAdapter.notifyDataSetChanged();
                    fmt1.defineAdapter.clickable = true;
                }
                // Checked before the add, so rv_2 is revealed exactly when the first matched item
                // arrives.
                if (fmt1.selectedItems.isEmpty())
                    fmt1.rv_2.setVisibility(View.VISIBLE);
                // Only the first item of the pair is appended to selectedItems.
                fmt1.selectedItems.add(left);
                if (fmt1.selectedAdapter != null) {
                    fmt1.selectedAdapter.items = fmt1.selectedItems;
                    fmt1.selectedAdapter.notifyItemInserted(fmt1.selectedItems.size() - 1);
                }
                fmt1.rv_1.requestLayout();
                fmt1.rv_2.requestLayout();
                // An empty list means every pair has been matched.
                if (fmt1.items.isEmpty())
                    fmt1.btn_start.setBackground(ContextCompat.getDrawable(fmt1.requireContext(), R.drawable.btn_purple_corners));
                break;
            }
            default: {
                DefineGameFragment fmt2 = fragment;
                // Indices outside 0..size-1, such as -1, are skipped rather than throwing.
                if (firstIndex >= 0 && firstIndex < fmt2.items.size()) {
                    fmt2.items.get(firstIndex).setClicked(false);
                    if (fmt2.defineAdapter != null) {
                        fmt2.defineAdapter.items = fmt2.items;
                        fmt2.defineAdapter.notifyItemChanged(firstIndex);
                    }
                }
                if (secondIndex >= 0 && secondIndex < fmt2.items.size()) {
                    fmt2.items.get(secondIndex).setClicked(false);
                    if (fmt2.defineAdapter != null) {
                        fmt2.defineAdapter.items = fmt2.items;
                        fmt2.defineAdapter.notifyItemChanged(secondIndex);
                    }
                }
                // Clicking is re-enabled even when neither index was in range.
                if (fmt2.defineAdapter != null)
                    fmt2.defineAdapter.clickable = true;
                break;
            }
        }
    }
}
