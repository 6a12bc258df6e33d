/*
 * Chains icon-hiding animations: when one icon's animation ends, its view is taken out of layout
 * with GONE and the fragment is asked to animate out the icon at the next index of the same list,
 * so the list is stepped through one item at a time.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.util.ArrayList;

class HideImageAnimationListener implements Animation.AnimationListener {
    public final UpgradeFragment fragment;
    public final ImageView imageView;
    public final int index;
    public final ArrayList items;

    public HideImageAnimationListener(UpgradeFragment upgradeFragment, ImageView imageView, int index, ArrayList items) {
        this.fragment = upgradeFragment;
        this.imageView = imageView;
        this.index = index;
        this.items = items;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        imageView.setVisibility(View.GONE);
        // No bounds check happens here, so the next index handed to animateIconOut can equal
        // items.size().
        int next = index + 1;
        fragment.animateIconOut(next, items);
    }
}
