/*
 * Tutorial callback that moves on when a tutorial view is dismissed by asking the fragment to show
 * tutorial step 1; closing does nothing.
 */
package com.belmevex.mytest.fragment.route;

import com.belmevex.mytest.view.tutorial_view.TutorialDismissListener;

class RouteTutorialDismissListener implements TutorialDismissListener {
    public final RouteDetailFragment fragment;
    public RouteTutorialDismissListener(RouteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onDismiss() {
        fragment.showTutorial(1);
    }
}
