/*
 * Command for the prepare-evaluate screen with two modes. Mode 0 loads the zoom-in animation from
 * the host activity, attaches an AnimationEndListener for the fragment and starts it on
 * layout_prepare. Any other mode runs routeController when it is set.
 */
package com.belmevex.mytest.fragment.route;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.callback2.Command;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.route.RouteEvaluateCallback;

public final class RoutePrepareCallback implements Command {

    public final int kind;

    public final RoutePrepareEvaluateFragment fragment;

    public RoutePrepareCallback(RoutePrepareEvaluateFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        switch (kind) {
            case 0:
                RoutePrepareEvaluateFragment fragment = this.fragment;
                // hostActivity must be non-null here, because loadAnimation needs a context.
                Animation animation = AnimationUtils.loadAnimation(fragment.hostActivity, R.anim.zoom_in);
                animation.setAnimationListener(new AnimationEndListener(fragment));
                fragment.layout_prepare.startAnimation(animation);
                break;
            default:
                RouteEvaluateCallback routeController = this.fragment.routeController;
                if (routeController != null) {
                    routeController.execute();
                }
                break;
        }
    }
}
