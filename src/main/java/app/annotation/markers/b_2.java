package app.annotation.markers;

import android.graphics.Canvas;

/**
 * f_2 implements this as a no-op, and g_2 implements it with a blurred snapshot.
 */
public interface b_2 extends d_2 {
    void destroy();

    boolean a(Canvas canvas);

    void c();
}
