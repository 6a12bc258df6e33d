/*
 * A click listener shared by two owner types, where the index decides how owner is cast. Index 1
 * treats it as a RecapAnimationFragment and finishes its activity at once. Index 0 treats it as
 * one too and runs RecapActionRunnable with 2 after the press animation. Any other index treats it
 * as a RecapRevealListener. Pairing an index with the wrong owner type throws ClassCastException
 * when the view is clicked.
 */
package com.belmevex.mytest.fragment.recap;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class RecapStatusClickListener implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public RecapStatusClickListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 1:
                RecapAnimationFragment f = (RecapAnimationFragment) owner;
                if (f.getActivity() != null) {
                    f.getActivity().finish();
                }
                break;
            case 0:
                AnimationHelper.animateClick(view, new RecapActionRunnable((RecapAnimationFragment) owner, 2), 0.98f);
                break;
            default:
                ScratchLayoutListener l = ((RecapRevealListener) owner).layoutListener;
                // The host activity is finished only while the layout listener's fragment is still
                // added.
                if (l.fragment.isAdded()) {
                    Fragment hostFragment = l.fragment;
                    if (hostFragment.getActivity() != null) {
                        hostFragment.getActivity().finish();
                    }
                }
                break;
        }
    }
}
