/*
 * Runs one of three deferred actions chosen by kind, with target typed to match. Kind 0 asks the
 * PracticeUpgradeActivity's pagerAdapter to resume the fragment at index. Kind 1 moves its
 * viewPager to index with a smooth scroll. Any other kind copies the item at index of a
 * TipsPrepareAdapter's list onto the end of that list.
 */
package com.belmevex.mytest.activity.practice;

import com.belmevex.mytest.adapter.practice.prepare.TipsPrepareAdapter;

import java.util.ArrayList;

public final class PracticeUpgradeRunnable implements Runnable {

    public final int index;
    /**
     * Cast in run according to kind, so a target of the wrong type throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public PracticeUpgradeRunnable(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PracticeUpgradeActivity activity = (PracticeUpgradeActivity) target;
                activity.pagerAdapter.resumeFragment(index);
                break;
            case 1:
                PracticeUpgradeActivity activity2 = (PracticeUpgradeActivity) target;
                activity2.viewPager.setCurrentItem(index, true);
                break;
            default:
                TipsPrepareCardListener listener = (TipsPrepareCardListener) target;
                TipsPrepareAdapter mAdapter = listener.activity.adapter;

                ArrayList arrayList = mAdapter.items;
                // A null list leaves the adapter untouched.
                if (arrayList != null) {
                    int itemBefore = arrayList.size();
                    // index must lie within the list, or get throws IndexOutOfBoundsException.
                    String item = (String) arrayList.get(index);
                    arrayList.add(item);
                    // Appends a copy of the item at index. With 5 items before, the list grows to
                    // 6 and an insert at position 5 is notified.
                    mAdapter.notifyItemInserted(itemBefore);
                }
                break;
        }

    }
}
