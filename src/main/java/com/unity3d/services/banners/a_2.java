package com.unity3d.services.banners;

import app.timer.Timeout;

/**
 * A runnable R8 placed in this package for the app's ad loader; kind 10 fires a load timeout.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 10) {
            Timeout.expire((Timeout) target);
        }
    }
}
