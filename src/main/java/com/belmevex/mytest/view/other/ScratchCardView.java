/*
 * Implements a scratch card: a background bitmap is drawn first, and a private copy of the
 * foreground bitmap is drawn over it, which finger strokes erase with a round 50-pixel clear
 * stroke. Each stroke is built in scratchPath during a touch and burned into the copy through
 * foregroundCanvas, so setForegroundBitmap must run before touches have any effect. When a stroke
 * ends, the code measures how much of the whole foreground and of targetRect is transparent and
 * reports both figures to the listener. Once the target is more than half clear it sets revealed;
 * after that, onDraw clears the target area and touches that start inside it are not consumed.
 */
package com.belmevex.mytest.view.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchCardView extends View {
    public Bitmap foregroundBitmap;
    public Canvas foregroundCanvas;
    public final Paint clearPaint;
    public final Path scratchPath;
    public Bitmap backgroundBitmap;
    /**
     * Compared both with touch coordinates and with foreground pixel positions, which line up
     * because the foreground is drawn unscaled at 0,0.
     */
    public Rect targetRect = null;
    /**
     * Set only by onTouchEvent, once the sampled target area is more than half transparent.
     */
    public boolean revealed = false;
    public OnRevealListener revealListener;
    /**
     * The last point added to scratchPath, not the last touch point, because moves under 4 pixels
     * are not added.
     */
    public float lastX, lastY;

    public ScratchCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gives the view an offscreen software layer, so that the CLEAR drawing in onDraw makes
        // pixels transparent within that layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        clearPaint = new Paint();
        clearPaint.setAlpha(0);
        // With CLEAR, whatever the stroke covers becomes fully transparent; the paint's color and
        // alpha play no part.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setAntiAlias(true);
        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setStrokeJoin(Paint.Join.ROUND);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        clearPaint.setStrokeWidth(50f);

        scratchPath = new Path();
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        backgroundBitmap = bitmap;
        invalidate();
    }

    public void setForegroundBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return;
        // Copies into a new mutable ARGB_8888 bitmap so strokes can erase pixels without touching
        // the caller's bitmap; a null or recycled input is ignored and keeps the previous
        // foreground.
        foregroundBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas foregroundCanvas = new Canvas(foregroundBitmap);
        foregroundCanvas.drawBitmap(bitmap, 0, 0, null);
        // The canvas used for the copy is local; this second canvas on the same bitmap is the one
        // strokes are drawn into.
        this.foregroundCanvas = new Canvas(foregroundBitmap);
        invalidate();
    }

    public void setOnRevealListener(OnRevealListener listener) {
        this.revealListener = listener;
    }

    public void setTargetRect(Rect rect) {
        this.targetRect = rect;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, 0, 0, null);
        }
        // After the reveal, clears the target rect on the view's layer after the background was
        // drawn; the foreground drawn next still covers the area where it has not been scratched.
        if (revealed && targetRect != null) {
            Paint overlay = new Paint();
            overlay.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            overlay.setAntiAlias(true);
            canvas.drawRect(targetRect, overlay);
        }
        if (foregroundBitmap != null) {
            canvas.drawBitmap(foregroundBitmap, 0, 0, null);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false on the first event means the view gets no further events of that
        // gesture.
        if (foregroundBitmap == null || foregroundCanvas == null) return false;

        float x = event.getX(), y = event.getY();
        // After the reveal, a touch that starts inside the target rect passes through to whatever
        // is underneath; a stroke begun outside it is followed to its end.
        if (event.getAction() == MotionEvent.ACTION_DOWN && revealed && targetRect != null
                && targetRect.contains((int) x, (int) y)) {
            return false;
        }

        // getAction is not masked, so a second finger's down or up matches no case here but the
        // event is still consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scratchPath.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - lastX), dy = Math.abs(y - lastY);
                // Moves under 4 pixels on both axes do not extend the path, though the path is
                // still redrawn below.
                if (dx >= 4 || dy >= 4) {
                    // The last point is the control point and the midpoint is the end point, which
                    // smooths the stroke into curves.
                    scratchPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                }
                // Redraws the whole path built since ACTION_DOWN; clearing pixels that are already
                // clear changes nothing.
                foregroundCanvas.drawPath(scratchPath, clearPaint);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                scratchPath.lineTo(lastX, lastY);
                foregroundCanvas.drawPath(scratchPath, clearPaint);
                // Reset after drawing, so the next stroke starts a fresh path instead of joining
                // this one.
                scratchPath.reset();

                if (foregroundBitmap != null) {
                    int w = foregroundBitmap.getWidth(), h = foregroundBitmap.getHeight();
                    // Samples every 10th pixel in row-major order; for a 200x100 bitmap that is
                    // 2000 of the 20000 pixels.
                    int step = 10, countTransparent = 0, total = w * h;
                    int[] pixels = new int[total];
                    foregroundBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                    for (int i = 0; i < pixels.length; i += step) {
                        if ((pixels[i] >>> 24) == 0) countTransparent++;
                    }
                    // For example, 500 transparent samples out of 2000 gives 25 percent.
                    float percent = (float) countTransparent / (total / step) * 100f;
                    // The sample count rounds up while the divisor rounds down; with 25 pixels,
                    // indexes 0, 10 and 20 give 3 samples over a divisor of 2, which can reach 150
                    // before this clamp.
                    if (percent > 100) percent = 100;
                    if (revealListener != null) revealListener.onAreaProgress(percent);

                    if (targetRect != null) {
                        int tWidth = targetRect.width(), tHeight = targetRect.height();
                        int tTotal = tWidth * tHeight, tTransparent = 0;
                        // Takes every row but every 10th column; a 100x50 target gives 10 samples
                        // per row times 50 rows, or 500 samples, matching the divisor 5000/10.
                        for (int y2 = targetRect.top; y2 < targetRect.bottom; y2++) {
                            for (int x2 = targetRect.left; x2 < targetRect.right; x2 += step) {
                                // Target pixels outside the bitmap are skipped, yet they still
                                // count in the divisor, so they pull the percentage down.
                                if (x2 >= 0 && x2 < w && y2 >= 0 && y2 < h) {
                                    int pixel = pixels[y2 * w + x2];
                                    if ((pixel >>> 24) == 0) tTransparent++;
                                }
                            }
                        }
                        float percentTarget = (float) tTransparent / (tTotal / step) * 100f;
                        // Clamped for the same reason as above; a target 25 wide and 1 high takes
                        // 3 samples over a divisor of 2.
                        if (percentTarget > 100) percentTarget = 100;
                        if (revealListener != null) revealListener.onTargetProgress(percentTarget);
                        // Strictly over half, and only on the first time, so the reveal redraw
                        // happens once.
                        if (percentTarget > 50 && !revealed) {
                            revealed = true;
                            invalidate();
                        }
                    }
                }
                invalidate();
                break;
        }
        // Consuming the event keeps the rest of the stroke coming to this view.
        return true;
    }

    public interface OnRevealListener {
        /**
         * Both callbacks get a value from 0 to 100, sent after every completed stroke.
         */
        void onAreaProgress(float percent);

        void onTargetProgress(float percent);
    }
}
