/*
 * Sets the visibility of MainActivity's advice image view. DrawableLoadListener posts it with
 * runOnUiThread, so the view is changed on the UI thread.
 */
package com.belmevex.mytest.activity;

import android.view.View;

public final class VisibilityRunnable implements Runnable {
    public final int type;
    public final DrawableLoadListener listener;

    public VisibilityRunnable(DrawableLoadListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Type 0 shows the view. Any other value, including the 1 sent on a failed load, sets it
        // to GONE, so it takes no layout space.
        switch (type) {
            case 0: {
                listener.activity.binding.ivAdvise.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                listener.activity.binding.ivAdvise.setVisibility(View.GONE);
                break;
            }
        }
    }
}
