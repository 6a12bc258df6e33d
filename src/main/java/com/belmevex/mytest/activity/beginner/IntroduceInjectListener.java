package com.belmevex.mytest.activity.beginner;

import contextaware.ContextReadyListener;

class IntroduceInjectListener implements ContextReadyListener {
    public final GioiThieuBangCCActivity activity;

    public IntroduceInjectListener(GioiThieuBangCCActivity gioiThieuBangCCActivity) {
        this.activity = gioiThieuBangCCActivity;
    }

    @Override
    public final void onContextReady(android.content.Context contextAware) {
        HiltActivityBase hiltActivityBase = this.activity;
        // The injected flag blocks repeat calls. The component is only fetched, because
        // BaseComponent has no inject method.
        if (!hiltActivityBase.injected) {
            hiltActivityBase.injected = true;
            ((BaseComponent) hiltActivityBase.component()).getClass();
        }
    }
}
