/*
 * Injects CameraActivity at most once: injected4 is set before inject runs, and the cast requires
 * the concrete subclass to be CameraActivity.
 */
package com.belmevex.mytest.activity.dict;

import com.belmevex.mytest.activity.BaseActivity;

abstract class CameraBaseActivity
        extends BaseActivity {

    public boolean injected4;

    public CameraBaseActivity() {}

    @Override
    public final void injectIfNeeded() {
        if (!injected4) {
            injected4 = true;
            ((CameraActivityComponent) generatedComponent()).inject((CameraActivity) this);
        }
    }
}
