package app.annotation.markers;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * The canvas PreDrawBlurController captures the root view into (BlurView's BlurViewCanvas);
 * PreDrawBlurController knows it by its type and keeps the blur view out of its own snapshot.
 */
public final class BlurViewCanvas extends Canvas {
    public BlurViewCanvas(Bitmap bitmap) {
        super(bitmap);
    }
}
