package com.belmevex.mytest.activity.theory;

import com.belmevex.mytest.activity.BaseActivity;

abstract class WordCardBase extends BaseActivity {
    public boolean isClosing;

    public WordCardBase() { }

    /**
     * The flag is set before injectWordCardActivity, so repeated calls after the first do nothing.
     */
    @Override
    public final void injectIfNeeded() {
        if(!isClosing) {
            isClosing = true;
            ((WordCardActivityInjector) generatedComponent())
                    .injectWordCardActivity((WordCardActivity) this);
        }
    }
}
