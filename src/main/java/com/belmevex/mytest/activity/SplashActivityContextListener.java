package com.belmevex.mytest.activity;

class SplashActivityContextListener implements b.f_2 {
    public final SplashScreenActivity activity;

    public SplashActivityContextListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public final void a(androidx.activity.r_2 context) {
        SplashScreenActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((SplashScreenInjector) activity.generatedComponent()).inject(activity);
        }
    }
}
