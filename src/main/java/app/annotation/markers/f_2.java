package app.annotation.markers;

import android.graphics.Canvas;

/**
 * No-op implementation: a always reports true and b returns this unchanged.
 */
public class f_2 implements b_2 {
    @Override
    public final void destroy() {
    }

    @Override
    public final boolean a(Canvas canvas) {
        return true;
    }

    @Override
    public final void c() {
    }

    @Override
    public final d_2 b(boolean enabled) {
        return this;
    }
}
