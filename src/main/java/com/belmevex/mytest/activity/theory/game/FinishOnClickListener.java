/*
 * Click listener that finishes its result activity on a click; the type code selects a switch
 * branch, and both branches call finish.
 */
package com.belmevex.mytest.activity.theory.game;

import android.view.View;

public final class FinishOnClickListener implements View.OnClickListener {
    public final ResultGameActivity activity;
    public final int type;

    public FinishOnClickListener(ResultGameActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0 -> {
                activity.finish();
            }
            default -> {
                activity.finish();
            }
        }
    }
}
