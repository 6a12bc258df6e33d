// Stand-in for BlurView (com.github.Dimezis:BlurView, served by no registry here), with only the
// members the app calls. The view draws what lies behind it in its root, scaled down and back up,
// which blurs it; RenderScript is not used.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    /** Blurs the bitmap (in place or into a new one) and returns the result. */
    Bitmap blur(Bitmap bitmap, float blurRadius);

    void destroy();

    /** How much smaller than the view the captured bitmap is. */
    float scaleFactor();
}
