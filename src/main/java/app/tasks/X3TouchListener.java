/*
 * Touch listener bound to an x3_2 target that returns whatever the chosen handler returns: a for
 * kind 0, c for 1, b for 2 and d for any other kind. That handler therefore decides whether the
 * event is consumed.
 */
package app.tasks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.x3_2;

public final class X3TouchListener implements View.OnTouchListener {
    public final int kind;
    public final x3_2 target;

    public X3TouchListener(x3_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                return x3_2.a(target, view, event);
            case 1:
                return x3_2.c(target, view, event);
            case 2:
                return x3_2.b(target, view, event);
            default:
                return x3_2.d(target, view, event);
        }
    }
}
