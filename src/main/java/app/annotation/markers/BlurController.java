package app.annotation.markers;

import android.graphics.Canvas;

/**
 * NoOpController implements this as a no-op, and PreDrawBlurController implements it with a
 * blurred snapshot.
 */
public interface BlurController extends BlurViewFacade {
    void destroy();

    boolean a(Canvas canvas);

    void c();
}
