/*
 * Guide callback whose show and dismiss hooks do nothing, so dismissing its guide starts no
 * follow-up step.
 */
package com.belmevex.mytest.activity.practice.prepare;

import md.GuideCallback;

public final class EmptyDismissCallback implements GuideCallback {
    public EmptyDismissCallback() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onDismiss() {
    }
}
