/*
 * On handleBackPressed, calls the activity's inject and ignores the Context; inject's finished
 * flag makes calls after the first have no effect.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import listener.BackPressedHandler;

class StrategyBackListener implements BackPressedHandler {
    public final StrategyActivity activity;

    public StrategyBackListener(StrategyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleBackPressed(android.content.Context backCallback) {
        activity.inject();
    }
}
