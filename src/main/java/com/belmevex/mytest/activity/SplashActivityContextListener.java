/*
 * Injects SplashScreenActivity through SplashScreenInjector on the first context-available
 * callback. The activity's injected flag is checked and set here, so later callbacks do nothing.
 */
package com.belmevex.mytest.activity;

class SplashActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final SplashScreenActivity activity;

    public SplashActivityContextListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        SplashScreenActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((SplashScreenInjector) activity.generatedComponent()).inject(activity);
        }
    }
}
