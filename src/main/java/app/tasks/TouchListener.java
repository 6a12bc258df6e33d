/*
 * Shared View touch listener whose kind selects a handler. Its boolean result tells the view
 * system whether the event was consumed, and true stops the view's own touch handling.
 */
package app.tasks;

import android.view.MotionEvent;
import android.view.View;

import com.applovin.impl.adview.b_2;
import com.applovin.impl.t1_2;
import com.facebook.internal.WebDialog;
import com.inmobi.media.N6_2;
import com.inmobi.media.wa_2;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;

    public TouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                return N6_2.a(view, event);
            case 1:
                return wa_2.a(view, event);
            case 2:
                return b_2.c(view, event);
            case 3:
                return t1_2.E(view, event);
            // Kind 4 consumes every event unconditionally, so the view never handles touches
            // itself.
            case 4:
                return true;
            // Other kinds give the view focus on each touch if it lacks it, then return false so
            // that the view still processes the event normally.
            default:
                int webDialogField = WebDialog.m;
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                return false;
        }
    }
}
