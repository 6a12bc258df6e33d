package com.belmevex.mytest.activity.dict;

import androidx.activity.r_2;

class DictBackPressCallback implements b.f_2 {
    public final DictActivity activity;

    public DictBackPressCallback(DictActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls injectIfNeeded, which injects DictActivity at most once.
     */
    @Override
    public final void a(r_2 owner) {
        this.activity.injectIfNeeded();
    }
}
