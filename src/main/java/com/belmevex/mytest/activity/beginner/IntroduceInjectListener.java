/*
 * Context-available callback for GioiThieuBangCCActivity. On its first run only, it sets the
 * injected flag and forces creation of the generated component through
 * HiltActivityBase.generatedComponent, cast to BaseComponent.
 */
package com.belmevex.mytest.activity.beginner;

import androidx.activity.contextaware.OnContextAvailableListener;

class IntroduceInjectListener implements OnContextAvailableListener {
    public final GioiThieuBangCCActivity activity;

    public IntroduceInjectListener(GioiThieuBangCCActivity gioiThieuBangCCActivity) {
        this.activity = gioiThieuBangCCActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context contextAware) {
        HiltActivityBase hiltActivityBase = this.activity;
        if (!hiltActivityBase.injected) {
            hiltActivityBase.injected = true;
            ((BaseComponent) hiltActivityBase.generatedComponent()).getClass();
        }
    }
}
