// Stand-in for BlurView (com.github.Dimezis:BlurView, served by no registry here), with only the
// members the app calls. The view draws what lies behind it in its root, scaled down and back up,
// which blurs it; RenderScript is not used.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

public interface BlurViewFacade {
    BlurViewFacade setBlurEnabled(boolean enabled);

    BlurViewFacade setBlurAutoUpdate(boolean enabled);

    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setOverlayColor(int overlayColor);
}
