package app.annotation.markers;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * The canvas g_2 captures the root view into (BlurView's BlurViewCanvas under its R8 name); g_2
 * knows it by its type and keeps the blur view out of its own snapshot.
 */
public final class c_2 extends Canvas {
    public c_2(Bitmap bitmap) {
        super(bitmap);
    }
}
