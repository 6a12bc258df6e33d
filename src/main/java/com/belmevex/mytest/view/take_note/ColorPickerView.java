/*
 * Draws a horizontal hue strip and reports the color under the finger. On the first onDraw the
 * strip is painted once into a cached bitmap sized from the measured width and height.
 * onTouchEvent samples pixels from that same bitmap and passes the color to the registered
 * listener.
 */
package com.belmevex.mytest.view.take_note;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
   public Bitmap bitmap;
   public OnColorChangedListener colorListener;

   public ColorPickerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      new Paint();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // The bitmap is built only once; later draws reuse it at the size it was first given.
      if (this.bitmap == null) {
         int width = this.getMeasuredWidth();
         int height = this.getMeasuredHeight();

         this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

         int[] colors = new int[]{Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED};
         // Seven stops spaced at sixths, starting and ending at red so the strip wraps around the
         // hue circle. Example: on a 600-pixel-wide view, x=300 sits at 0.5, which is exactly
         // cyan.
         float[] positions = new float[]{0f, 1f / 6f, 2f / 6f, 3f / 6f, 4f / 6f, 5f / 6f, 1f};

         LinearGradient shader = new LinearGradient(0, 0, width, 0, colors, positions, Shader.TileMode.CLAMP);

         Paint paint = new Paint();
         paint.setShader(shader);
         new Canvas(bitmap).drawRect(0, 0, width, height, paint);
      }

      canvas.drawBitmap(this.bitmap, 0, 0, null);
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      if (bitmap != null && event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
         int x = (int) event.getX();
         int y = (int) event.getY();
         // Clamping keeps getPixel inside the bitmap; on a 300-pixel-wide bitmap, x=-5 becomes 0
         // and x=400 becomes 299.
         x = Math.max(0, Math.min(x, bitmap.getWidth() - 1));
         y = Math.max(0, Math.min(y, bitmap.getHeight() - 1));
         int pixel = bitmap.getPixel(x, y);

         if (colorListener != null) {
            colorListener.onColorPicked(pixel);
         }
         // Returning true consumes the gesture, so Android keeps delivering the following MOVE
         // events to this view.
         return true;
      }
      return false;
   }

   /**
    * Only one listener is kept; setting another replaces it, and null stops reporting.
    */
   public void setOnColorChangedListener(OnColorChangedListener listener) {
      this.colorListener = listener;
   }

   public interface OnColorChangedListener {
      void onColorPicked(int color);
   }
}
