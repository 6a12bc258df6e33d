/*
 * Gives an intro item a 0.98 scale click through AnimationHelper and passes it a
 * RouteItemSelectCommand for the index stored at construction, so each item needs its own
 * listener.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class RouteItemScaleClickListener implements View.OnClickListener {
    
    public final RouteIntroFragment owner;
    
    public final int index;
    
    public RouteItemScaleClickListener(RouteIntroFragment owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        RouteIntroFragment routeIntroFragment = owner;
        AnimationHelper.animateClick(view, new RouteItemSelectCommand(routeIntroFragment, index), 0.98f);
    }
}
