/*
 * Click listener that finishes its TipsPrepareActivity.
 */
package com.belmevex.mytest.activity.practice;

import android.view.View;

public final class TipsPrepareClickListener implements View.OnClickListener {
    public final int mode;
    public final TipsPrepareActivity activity;

    public TipsPrepareClickListener(TipsPrepareActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both branches call finish, so the mode does not change the outcome.
        switch (this.mode) {
        case 0: {
            this.activity.finish();
            break;
        }
        default: {
            this.activity.finish();
        }
        }
    }
}
