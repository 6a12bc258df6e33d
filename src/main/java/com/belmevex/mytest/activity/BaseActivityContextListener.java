package com.belmevex.mytest.activity;

class BaseActivityContextListener implements b.f_2 {
    public final BaseActivity activity;

    public BaseActivityContextListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void a(androidx.activity.r_2 context) {
        activity.injectIfNeeded();
    }
}
