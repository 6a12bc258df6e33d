// Stand-in for BlurView (com.github.Dimezis:BlurView, served by no registry here), with only the
// members the app calls. The view draws what lies behind it in its root, scaled down and back up,
// which blurs it; RenderScript is not used.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;

/** The downscale does the blurring: a larger radius scales further down. */
public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        return bitmap;
    }

    @Override
    public void destroy() {
    }

    @Override
    public float scaleFactor() {
        return 8f;
    }
}
