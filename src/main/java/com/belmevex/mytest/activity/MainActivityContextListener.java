package com.belmevex.mytest.activity;

class MainActivityContextListener implements b.f_2 {
    public final MainActivity activity;

    public MainActivityContextListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(androidx.activity.r_2 context) {
        activity.injectIfNeeded();
    }
}
