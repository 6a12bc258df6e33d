/*
 * Runs member injection for JLPTTutorialActivity at most once per instance. presenterAttached is
 * set before generatedComponent() is cast to JLPTTutorialComponent and inject is called.
 */
package com.belmevex.mytest.activity.user;

import com.belmevex.mytest.activity.BaseActivity;

abstract class JLPTTutorialBaseActivity extends BaseActivity {

    public boolean presenterAttached;

    @Override
    public final void injectIfNeeded() {
        if (!presenterAttached) {
            presenterAttached = true;
            JLPTTutorialComponent presenter = (JLPTTutorialComponent) this.generatedComponent();
            presenter.inject((JLPTTutorialActivity) this);
        }
    }
}
