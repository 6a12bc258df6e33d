/*
 * Routes GameTheoryV2Activity clicks by the type fixed at construction: 0 finishes the activity,
 * and any other value opens DialogHelper's info dialog with a c_2 built from the activity.
 */
package com.belmevex.mytest.activity.theory.game;

import android.view.View;

import com.belmevex.mytest.utils.helper.DialogHelper;

public final class TheoryNavClickListener implements View.OnClickListener {
    public final int type;
    public final GameTheoryV2Activity activity;

    public TheoryNavClickListener(GameTheoryV2Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GameTheoryV2Activity activity = this.activity;
        switch (type) {
            case 0:
                activity.finish();
                break;
            default:
                // Reached by every type other than 0, negatives included.
                DialogHelper.showInfoDialog(activity, new androidx.media3.exoplayer.image.c_2(activity));
                break;
        }
    }
}
