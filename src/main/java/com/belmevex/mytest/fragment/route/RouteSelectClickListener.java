/*
 * Click listener for one level choice. It passes AnimationHelper a 0.96 scale and a kind 5
 * RouteCallbackHandler carrying the stored string, and that handler reports the string with the
 * owner's index and then dismisses the owner.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class RouteSelectClickListener implements View.OnClickListener {

    public final LevelResetListener owner;

    public final String value;

    public RouteSelectClickListener(LevelResetListener owner, String value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        LevelResetListener levelResetListener = owner;
        AnimationHelper.animateClick(view, new RouteCallbackHandler(levelResetListener, value, 5), 0.96f);
    }
}
