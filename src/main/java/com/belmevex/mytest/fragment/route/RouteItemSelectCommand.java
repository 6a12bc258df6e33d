package com.belmevex.mytest.fragment.route;

import app.callback2.Command;

/**
 * Runs after the press animation of the intro's start button. The checked option goes on to the
 * daily screen: "vocabulary and grammar" opens it in full, "vocabulary" alone does not.
 */
public final class RouteItemSelectCommand implements Command {
    public final RouteIntroFragment fragment;
    public final int type;

    public RouteItemSelectCommand(RouteIntroFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void execute() {
        RouteIntroFragment routeIntroFragment = fragment;
        // Nothing to hand on when the host set no callback or the view is gone.
        if (routeIntroFragment.onFinishAction == null || routeIntroFragment.binding == null) {
            return;
        }
        routeIntroFragment.onFinishAction.onEnabled(routeIntroFragment.binding.rbVocabGrammar.isChecked());
    }
}
