/*
 * Draws a tutorial's background layer with a hole cut over the target. Each onDraw paints a bitmap
 * filled with backgroundColor and then clears a circle or rounded rectangle around the target.
 * When animated is set, the hole's size steps back and forth by pulseStep and the view posts
 * another redraw, so the pulse runs continuously. TutorialShowRunnable sets target, the pulse
 * sizes and the flags before the view is added.
 */
package com.belmevex.mytest.view.tutorial_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

class TutorialOverlayView extends AppCompatImageView {

  public final RectF rect;

  public final Paint bitmapPaint;
  public final Paint clearPaint;
  public final Paint strokePaint;

  public final int cornerRadius = 20;

  /**
   * The pulse turns only when pulseRadius equals exactly 0 or maxPulseRadius. For example,
   * starting at 20 with step 5 and maximum 40, it goes 25, 30, 35, 40, then back down to 0.
   */
  public int maxPulseRadius;
  public int pulseStep;

  public int pulseRadius;
  /**
   * Added to pulseRadius on each animated frame; it is replaced by pulseStep or its negative at
   * the two ends.
   */
  public int pulseDirection = 1;

  public double scale = 1.0;
  public boolean animated = true;

  public Bitmap overlayBitmap;
  public int backgroundColor = Color.TRANSPARENT;

  public TutorialTarget target;

  public TutorialOverlayView(Context context) {
    super(context);

    // On a hardware layer the CLEAR paint makes only this view's own pixels transparent, so the
    // views beneath show through the hole.
    setLayerType(LAYER_TYPE_HARDWARE, null);
    setWillNotDraw(false);
    setBackgroundColor(Color.TRANSPARENT);

    bitmapPaint = new Paint();
    bitmapPaint.setAntiAlias(true);
    bitmapPaint.setColor(backgroundColor);
    bitmapPaint.setAlpha(255);

    clearPaint = new Paint();
    // CLEAR makes every pixel this paint covers fully transparent, which is how the hole is cut.
    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    clearPaint.setAlpha(0xFF);
    clearPaint.setAntiAlias(true);

    Path clearPath = new Path();

    strokePaint = new Paint();
    strokePaint.setAntiAlias(true);
    strokePaint.setColor(Color.TRANSPARENT);
    strokePaint.setStrokeWidth(0);
    strokePaint.setStyle(Paint.Style.STROKE);

    rect = new RectF();
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Recycling frees the pixel memory; setting the field to null lets a later onDraw create a new
    // bitmap if the view is attached again.
    if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
      overlayBitmap.recycle();
      overlayBitmap = null;
    }
  }

  @Override
  public final void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);

    if (overlayBitmap == null) {
      // The bitmap takes its size at the first draw and is reused afterwards, so it keeps that
      // size if the view is later resized.
      overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
      overlayBitmap.eraseColor(backgroundColor);
    }
    canvas.drawBitmap(overlayBitmap, 0, 0, bitmapPaint);

    // Without a visible target, only the background is drawn and the pulse does not advance.
    if (target.visible) {
      if (target.shape.equals(TutorialShape.CIRCLE)) {
        // The radius is pulseRadius times scale plus padding; a pulse of 20, scale 1.0 and padding
        // 10 give a radius of 30.
        canvas.drawCircle(
          target.centerX,
          target.centerY,
          (float) (pulseRadius * scale + target.padding),
          clearPaint
        );
      } else {
        // The target's bounds grow by the pulse on every side, and padding is not used for this
        // shape. For example, center (100,200), size 80x40 and pulse 10 give left 50, top 170,
        // right 150 and bottom 230.
        rect.set(
          (float) (target.centerX - (target.width / 2) - pulseRadius * scale),
          (float) (target.centerY - (target.height / 2) - pulseRadius * scale),
          (float) (target.centerX + (target.width / 2) + pulseRadius * scale),
          (float) (target.centerY + (target.height / 2) + pulseRadius * scale)
        );
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, clearPaint);
      }

      // pulse the highlight between 0 and maxPulseRadius
      if (animated) {
        if (pulseRadius == maxPulseRadius) {
          pulseDirection = pulseStep * -1;
        } else if (pulseRadius == 0) {
          pulseDirection = pulseStep;
        }
        pulseRadius += pulseDirection;
        // postInvalidate schedules the next frame, so the pulse keeps running while animated is
        // true and the target is visible.
        postInvalidate();
      }
    }
  }

}
