/*
 * A click listener for RecapFragment2 views that plays AnimationHelper's press animation and hands
 * it a RecapFragmentAction. The listener index is remapped to an action index: 0 becomes 2
 * (secondListener with the page index), 1 becomes 0 (firstListener with 2), and anything else
 * becomes 1 (firstListener with 1).
 */
package com.belmevex.mytest.fragment.recap;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class RecapFragmentClickListener implements View.OnClickListener {
    public final int index;
    public final RecapFragment2 fragment;

    public RecapFragmentClickListener(RecapFragment2 fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Each clicked view runs its own action after the press animation
        switch (index) {
            case 0:
                AnimationHelper.animateClick(view, new RecapFragmentAction(fragment, 2), 0.98f);
                break;
            case 1:
                AnimationHelper.animateClick(view, new RecapFragmentAction(fragment, 0), 0.98f);
                break;
            default:
                AnimationHelper.animateClick(view, new RecapFragmentAction(fragment, 1), 0.98f);
                break;
        }
    }
}
