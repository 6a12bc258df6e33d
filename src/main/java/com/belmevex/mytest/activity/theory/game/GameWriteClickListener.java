/*
 * Routes GameWriteActivity clicks by the type fixed at construction. Type 0 toggles how the
 * current image's strokes are shown, 1 erases or reloads them, 2 finishes the activity, and any
 * other value opens the info dialog. State between clicks lives in the activity's isBusy and
 * isFlagged fields, not in this listener.
 */
package com.belmevex.mytest.activity.theory.game;

import android.view.View;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class GameWriteClickListener implements View.OnClickListener {
    public final int type;
    public final GameWriteActivity activity;

    public GameWriteClickListener(GameWriteActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GameWriteActivity activity = this.activity;
        switch (type) {
            case 0:
                // Does nothing until there is a current image and canvasView is loaded. isBusy
                // then picks both the restartFrom flag and the button icon, and is flipped
                // afterwards, so successive clicks alternate between the false/show and true/hide
                // pairs.
                if (!activity.currentImage.isEmpty() && activity.canvasView.loaded) {
                    if (!activity.isBusy) {
                        activity.canvasView.restartFrom(activity.currentImage, false);
                        activity.btn_show.setImageResource(R.drawable.application_obj_cus_show);
                    }
                    else {
                        activity.canvasView.restartFrom(activity.currentImage, true);
                        activity.btn_show.setImageResource(R.drawable.application_obj_cus_hide);
                    }
                    activity.isBusy = !activity.isBusy;
                }
                break;
            case 1:
                if (!activity.currentImage.isEmpty()) {
                    // isFlagged is set by TheoryResultCallback.execute for any type other than 1.
                    // When it is set, the strokes are reloaded with true; otherwise the canvas
                    // state is reset. The flag is cleared either way, so the next click only
                    // resets.
                    if (activity.isFlagged) activity.canvasView.loadStrokes(activity.currentImage, true);
                    else activity.canvasView.resetState();
                    activity.isFlagged = false;
                }
                break;
            case 2:
                activity.finish();
                break;
            default:
                // Reached by every type outside 0 to 2, negatives included.
                DialogHelper.showInfoDialog(activity, new CallbackDispatcher(activity, 1));
                break;
        }
    }
}
