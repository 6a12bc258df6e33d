package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

/**
 * Used to "consume" click events on areas that
 * are part of the window, but outside the dialog's box.
 */
@Keep
public class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    /**
     * Only the left and top of bounds are kept. They shift the content view's position into window
     * coordinates.
     */
    public OutsideTouchListener(Dialog dialog, Rect bounds) {
        this.dialog = dialog;
        this.left = bounds.left;
        this.top = bounds.top;
        final Context context = dialog.getContext();
        touchSlop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View contents = view.findViewById(android.R.id.content);

        // Example: bounds left 16, content left 8 and width 300 give a horizontal area from 24 to
        // 324.
        int realLeft = left + contents.getLeft();
        int realRight = realLeft + contents.getWidth();

        int realTop = top + contents.getTop();
        int realBottom = realTop + contents.getHeight();

        RectF area = new RectF(realLeft, realTop, realRight, realBottom);
        float x = event.getX();
        float y = event.getY();
        // A touch inside the dialog box is left for normal dispatch.
        if (area.contains(x, y)) {
            return false;
        }

        // Modify the touch event and forward it to the dialog.
        MotionEvent modified = MotionEvent.obtain(event);
        // Only an UP is relabelled as ACTION_OUTSIDE; other actions keep their own.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final int action = MotionEvent.ACTION_OUTSIDE;
            modified.setAction(action);
        }

        // Make the event look like it is out of the dialog window.
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        // Below P the event becomes a DOWN placed one pixel beyond the touch slop, up and left of
        // the window, so the dialog treats it as outside.
        if (SDK_INT < android.os.Build.VERSION_CODES.P) {
            modified.setAction(MotionEvent.ACTION_DOWN);
            modified.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        view.performClick();
        return dialog.onTouchEvent(modified);
    }
}
