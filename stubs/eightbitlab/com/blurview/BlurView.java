// Stand-in for BlurView (com.github.Dimezis:BlurView, served by no registry here), with only the
// members the app calls. The view draws what lies behind it in its root, scaled down and back up,
// which blurs it; RenderScript is not used.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] rootLocation = new int[2];
    private final int[] viewLocation = new int[2];
    private ViewGroup rootView;
    private BlurAlgorithm algorithm;
    private Drawable frameClearDrawable;
    private boolean enabled = true;
    private boolean drawing;
    private float radius = 16f;
    private int overlayColor;
    private Bitmap bitmap;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        this.rootView = rootView;
        this.algorithm = algorithm;
        invalidate();
        return this;
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        return setupWith(rootView, new RenderScriptBlur(getContext()));
    }

    @Override
    public BlurViewFacade setBlurEnabled(boolean enabled) {
        this.enabled = enabled;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.radius = radius;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        invalidate();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawing) {
            // the root is being captured: this view draws nothing into its own background
            return;
        }
        if (enabled && rootView != null && algorithm != null && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.max(1f, algorithm.scaleFactor() * Math.max(1f, radius / 16f));
            int w = Math.max(1, (int) (getWidth() / scale));
            int h = Math.max(1, (int) (getHeight() / scale));
            if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            Canvas capture = new Canvas(bitmap);
            rootView.getLocationOnScreen(rootLocation);
            getLocationOnScreen(viewLocation);
            capture.scale(1f / scale, 1f / scale);
            capture.translate(rootLocation[0] - viewLocation[0], rootLocation[1] - viewLocation[1]);
            if (frameClearDrawable != null) {
                frameClearDrawable.draw(capture);
            }
            drawing = true;
            try {
                rootView.draw(capture);
            } finally {
                drawing = false;
            }
            Bitmap blurred = algorithm.blur(bitmap, radius);
            canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), paint);
            if (overlayColor != 0) {
                canvas.drawColor(overlayColor);
            }
        }
        super.draw(canvas);
    }
}
