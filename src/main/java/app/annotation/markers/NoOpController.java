/*
 * BlurController that has no effect: destroy and c are empty, and a draws nothing.
 */
package app.annotation.markers;

import android.graphics.Canvas;

public class NoOpController implements BlurController {
    @Override
    public final void destroy() {
    }

    @Override
    public final boolean a(Canvas canvas) {
        // Reports true without drawing anything.
        return true;
    }

    @Override
    public final void c() {
    }

    @Override
    public final BlurViewFacade b(boolean enabled) {
        return this;
    }
}
