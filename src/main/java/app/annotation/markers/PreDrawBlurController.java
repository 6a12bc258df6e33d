/*
 * Renders a blurred copy of whatever lies behind a BlurView. A pre-draw listener calls e before
 * each frame. e draws the root hierarchy, shrunk and aligned to the blur view, into a small
 * bitmap, then blurs that bitmap in place with RenderScript. The view's draw path calls a, which
 * stretches the bitmap back over the view and adds the overlay color. d must run first to allocate
 * the bitmap and set k; destroy unregisters the listener and releases the RenderScript objects.
 */
package app.annotation.markers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import eightbitlab.com.blurview.BlurView;

public final class PreDrawBlurController implements BlurController {
    /**
     * Reduced-size capture that e fills and blurs and that a stretches over the view; it stays
     * null until d sees a nonzero size.
     */
    public Bitmap d;
    public BlurViewCanvas c;
    public final RenderScriptBlur b;
    public final BlurView e;
    /**
     * Set by d once d and c exist, and cleared by destroy; while it is false, a draws no blur and
     * e does nothing.
     */
    public boolean k;
    public final int f;
    public final ViewGroup g;
    public final int[] h = new int[2];
    public final int[] i = new int[2];
    /**
     * Blur radius passed to ScriptIntrinsicBlur on each capture; that script accepts values in (0,
     * 25].
     */
    public float a = 16.0f;
    /**
     * Optional background painted first into each capture; when it is null the bitmap is cleared
     * to transparent instead.
     */
    public Drawable l;
    public final ViewTreeObserver.OnPreDrawListener j = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public final boolean onPreDraw() {
            e();
            return true;
        }
    };

    /**
     * Sizes the bitmap right away from the measured size; an unmeasured view reports 0, so no
     * bitmap exists until c runs with a nonzero size.
     */
    public PreDrawBlurController(BlurView blurView, ViewGroup rootView, int overlayColor, RenderScriptBlur blurConfig) {
        this.g = rootView;
        this.e = blurView;
        this.f = overlayColor;
        this.b = blurConfig;
        d(blurView.getMeasuredWidth(), blurView.getMeasuredHeight());
    }

    @Override
    public final boolean a(Canvas canvas) {
        if (!this.k) {
            return true;
        }
        // A BlurViewCanvas is the capture canvas, so returning false keeps this view out of its own
        // snapshot when rootView is drawn into c.
        if (canvas instanceof BlurViewCanvas) {
            return false;
        }
        // Each factor is the view size over the bitmap size, e.g. 1000/192 ≈ 5.21, so the small
        // blurred bitmap is stretched to cover the whole view.
        float scaleFactorH = (float) this.e.getHeight() / this.d.getHeight();
        float scaleFactorW = (float) this.e.getWidth() / this.d.getWidth();
        canvas.save();
        canvas.scale(scaleFactorW, scaleFactorH);
        canvas.drawBitmap(this.d, 0.0f, 0.0f, this.b.a);
        canvas.restore();
        if (this.f != 0) {
            canvas.drawColor(this.f);
        }
        return true;
    }

    @Override
    public final BlurViewFacade b(boolean enabled) {
        // Removing from both trees first means repeated calls never register the listener twice,
        // and b(false) leaves it removed.
        this.g.getViewTreeObserver().removeOnPreDrawListener(this.j);
        this.e.getViewTreeObserver().removeOnPreDrawListener(this.j);
        if (enabled) {
            this.g.getViewTreeObserver().addOnPreDrawListener(this.j);
            // Views in different windows have separate view tree observers, so the blur view's
            // tree also gets the listener to refresh before its own window draws.
            if (this.g.getWindowId() != this.e.getWindowId()) {
                this.e.getViewTreeObserver().addOnPreDrawListener(this.j);
            }
        }
        return this;
    }

    @Override
    public final void c() {
        d(this.e.getMeasuredWidth(), this.e.getMeasuredHeight());
    }

    // Allocates a bitmap at 1/6 of the view size, its width rounded up to a multiple of 64.
    public final void d(int measuredWidth, int measuredHeight) {
        // The listener is registered before the size check, so it stays attached even when the
        // view has no size yet.
        b(true);
        int width = (int) Math.ceil(measuredWidth / 6.0f);
        int height = (int) Math.ceil(measuredHeight / 6.0f);
        // A dimension that rounds to 0 marks the view as not drawing and returns, leaving d, c and
        // k unchanged.
        if (width == 0 || height == 0) {
            this.e.setWillNotDraw(true);
            return;
        }
        this.e.setWillNotDraw(false);
        // Example: width 1000 gives ceil(166.67) = 167, and 167 % 64 = 39, so 25 is added for 192.
        // ratio = 1000/192 ≈ 5.21, and height 600 becomes ceil(115.2) = 116, keeping the aspect
        // ratio.
        int scaledWidth = (int) Math.ceil(measuredWidth / 6.0f);
        int remainder = scaledWidth % 64;
        if (remainder != 0) {
            scaledWidth += 64 - remainder;
        }
        float ratio = (float) measuredWidth / scaledWidth;
        this.d = Bitmap.createBitmap(scaledWidth, (int) Math.ceil(measuredHeight / ratio), Bitmap.Config.ARGB_8888);
        this.c = new BlurViewCanvas(this.d);
        this.k = true;
        e();
    }

    @Override
    public final void destroy() {
        // Unregistering first stops pre-draw callbacks from reaching e after the RenderScript
        // objects are destroyed.
        b(false);
        this.b.c.destroy();
        this.b.b.destroy();
        // The output allocation is only created in e, so it is null if no capture has run.
        if (this.b.d != null) {
            this.b.d.destroy();
        }
        this.k = false;
    }

    public final void e() {
        if (!this.k) {
            return;
        }
        if (this.l == null) {
            this.d.eraseColor(0);
        } else {
            this.l.draw(this.c);
        }
        this.c.save();
        // Offset of the blur view inside rootView in screen pixels; e.g. root at (0,100) and blur
        // view at (40,400) give left 40 and top 300.
        this.g.getLocationOnScreen(this.h);
        this.e.getLocationOnScreen(this.i);
        int left = this.i[0] - this.h[0];
        int top = this.i[1] - this.h[1];
        float scaleFactorH = (float) this.e.getHeight() / this.d.getHeight();
        float scaleFactorW = (float) this.e.getWidth() / this.d.getWidth();
        // Translating by -offset/scale and then scaling by 1/scale maps a root point x to (x -
        // left) / scaleW. The blur view's corner therefore lands at the bitmap origin, and the
        // root is drawn shrunk to the bitmap's size.
        this.c.translate((-left) / scaleFactorW, (-top) / scaleFactorH);
        this.c.scale(1.0f / scaleFactorW, 1.0f / scaleFactorH);
        this.g.draw(this.c);
        this.c.restore();
        // Blur the captured bitmap in place; the output allocation is recreated when the size changes.
        Bitmap bitmap = this.d;
        float radius = this.a;
        RenderScriptBlur blurConfig = this.b;
        RenderScript renderScript = blurConfig.b;
        // A fresh input allocation wraps the bitmap each frame and is destroyed once the blur is
        // done.
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        if (bitmap.getHeight() != blurConfig.f || bitmap.getWidth() != blurConfig.e) {
            if (blurConfig.d != null) {
                blurConfig.d.destroy();
            }
            blurConfig.d = Allocation.createTyped(renderScript, input.getType());
            blurConfig.e = bitmap.getWidth();
            blurConfig.f = bitmap.getHeight();
        }
        ScriptIntrinsicBlur blurScript = blurConfig.c;
        blurScript.setRadius(radius);
        blurScript.setInput(input);
        blurScript.forEach(blurConfig.d);
        // Copying the output back overwrites the captured pixels, so a draws the blurred result.
        blurConfig.d.copyTo(bitmap);
        input.destroy();
        this.d = bitmap;
    }
}
