/*
 * A click listener for RecapEventFragment views that runs a RecapFragmentAction2 through
 * AnimationHelper's press animation. Index 0 maps to action 1 (retryListener with fragmentIndex),
 * 1 maps to action 2 (eventListener with 2), and anything else maps to action 0 (eventListener
 * with 1).
 */
package com.belmevex.mytest.fragment.recap;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class RecapFragmentClickListener2 implements View.OnClickListener {
    public final RecapEventFragment fragment;
    public final int index;

    public RecapFragmentClickListener2(RecapEventFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                AnimationHelper.animateClick(view, new RecapFragmentAction2(fragment, 1), 0.98f);
                break;
            case 1:
                AnimationHelper.animateClick(view, new RecapFragmentAction2(fragment, 2), 0.98f);
                break;
                default:
                    AnimationHelper.animateClick(view, new RecapFragmentAction2(fragment, 0), 0.98f);
                    break;
        }
    }
}
