/*
 * Turns touch gestures into handwriting: each press-to-release gesture becomes a smoothed Path
 * that is drawn on screen, plus an Ink that records the gesture's points and times. onTouchEvent
 * adds a Path to paths when a stroke starts, and adds the Ink to inks and its point count to
 * strokeCounts when the stroke ends. undo removes the newest entry from each list, and earse
 * empties them all. After a stroke ends, and after each undo or earse, the Ink list is passed to
 * the WriteCallback. onDraw paints every path and then a dashed crosshair through the centre.
 */
package com.belmevex.mytest.view.handle_write;

import app.work.WriteCallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.my_model.model_write.Ink;

import java.util.ArrayList;
import java.util.Date;

public class HandWriteCanvasView extends View {

    /**
     * Number of points recorded in the current Ink; it is copied into strokeCounts when the stroke
     * ends.
     */
    public int pointCount = 0;
    /**
     * Time in milliseconds of the first press since construction or the last earse, with 0 meaning
     * no stroke yet; every Ink time after the first is an offset from it.
     */
    public long startTime = 0L;
    public long lastTime = 0L;

    public Path currentPath = new Path();
    public final Paint strokePaint = new Paint();

    /**
     * A Path is added at press while its Ink and count are only added at release, so during a
     * stroke paths holds one more entry than inks and strokeCounts.
     */
    public final ArrayList<Path> paths;
    /**
     * Receives paths taken back by undo; it is emptied when a new stroke starts and by earse.
     */
    public final ArrayList<Path> redoPaths;
    public final ArrayList<Integer> strokeCounts;
    public final ArrayList<Ink> inks;
    public Ink currentInk;
    public WriteCallback writeCallback;
    public final Paint guidePaint;
    public final DashPathEffect guideDashEffect;

    /**
     * Last point that extended the path; a move shorter than the tolerance leaves it unchanged.
     */
    public float lastX, lastY;

    public Bitmap bitmap;

    public HandWriteCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokePaint.setAntiAlias(true);
        strokePaint.setColor(ContextCompat.getColor(context, R.color.black_1E1E1E));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeWidth(10f);

        paths = new ArrayList<>();
        redoPaths = new ArrayList<>();
        strokeCounts = new ArrayList<>();
        inks = new ArrayList<>();

        guidePaint = new Paint();
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(1.2f);
        guidePaint.setColor(Color.parseColor("#737373"));

        guideDashEffect = new DashPathEffect(new float[]{
                20, 8
        }, 0);
    }

    public Bitmap getBitmap() {
        // The view must already be laid out, because Bitmap.createBitmap rejects a width or height
        // of 0; the white fill turns transparent areas white in the snapshot.
        Bitmap bitmapResult = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapResult);
        canvas.drawColor(Color.WHITE);
        // draw() runs onDraw, so the dashed guide lines also appear in the returned bitmap.
        draw(canvas);

        return bitmapResult;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (Path path : paths) {
            canvas.drawPath(path, strokePaint);
        }

        // Dashed guide lines through the center
        Paint paint = guidePaint;
        // Integer division places the lines on whole pixels; for example, a height of 301 puts the
        // horizontal line at y = 150.
        paint.setPathEffect(guideDashEffect);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        canvas.drawLine(0, height / 2, width, height / 2, paint);
        canvas.drawLine(width / 2, 0, width / 2, height, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Bitmap.createBitmap rejects zero sizes, so a collapsed view keeps its previous bitmap.
        if (w > 0 && h > 0) {
            try {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                new Canvas(bitmap);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        float eventX = motionEvent.getX();
        float eventY = motionEvent.getY();
        // A move under 4 px on both axes does not extend the path, but it is still recorded in the
        // Ink.
        float tolerance = 4f;

        // Only these actions are handled, and CANCEL ends a stroke like UP. Returning true for
        // every event keeps MOVE and UP events coming after DOWN.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentInk = new Ink();
                currentPath = new Path();
                // The Path is added at press so that invalidate() shows it while it is being
                // drawn.
                paths.add(currentPath);

                currentPath.reset();
                currentPath.moveTo(eventX, eventY);
                lastX = eventX;
                lastY = eventY;

                currentInk.addPoint(eventX, eventY);
                pointCount = 1;

                // The first stroke gets time 1.0 instead of 0; a later stroke pressed 2500 ms
                // after the first gets 2500.
                if (startTime == 0L) {
                    startTime = new Date().getTime();
                    currentInk.addTime(1.0f);
                } else {
                    lastTime = new Date().getTime();
                    currentInk.addTime((float) (lastTime - startTime));
                }

                // Starting a new stroke discards any paths taken back by undo.
                redoPaths.clear();

                invalidate();

                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(eventX - lastX);
                float dy = Math.abs(eventY - lastY);

                if (dx >= tolerance || dy >= tolerance) {
                    // The curve uses the previous point as its control point and the midpoint as
                    // its end. For example, from (10,10) to an event at (20,14) the call is
                    // quadTo(10,10,15,12).
                    float controlX = (eventX + lastX) / 2;
                    float controlY = (eventY + lastY) / 2;
                    currentPath.quadTo(lastX, lastY, controlX, controlY);
                    lastX = eventX;
                    lastY = eventY;
                }

                // The point and time are recorded even when the path was not extended, so an Ink
                // can hold more points than its path has segments.
                lastTime = new Date().getTime();
                currentInk.addPoint(eventX, eventY);
                pointCount++;
                currentInk.addTime((float) (lastTime - startTime));

                invalidate();

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                inks.add(currentInk);
                strokeCounts.add(Integer.valueOf(pointCount));

                // Ends the path at the last point that extended it; the release position itself is
                // not added to the path or the Ink.
                currentPath.lineTo(lastX, lastY);

                if (writeCallback != null) {
                    // The callback receives the view's own list.
                    writeCallback.onInksUpdated(inks);
                }

                invalidate();
                break;
        }

        return true;
    }


    /**
     * Clears every stroke, with its Ink and the redo history, and reports the now empty list.
     */
    public void earse() {
        paths.clear();
        redoPaths.clear();
        inks.clear();
        strokeCounts.clear();
        // Resetting startTime makes the next stroke restart the clock at 1.0.
        startTime = 0L;
        invalidate();
        if (writeCallback != null) {
            writeCallback.onInksUpdated(inks);
        }
    }

    /**
     * Takes back the last stroke (its Path moves to redoPaths) and reports the remaining Inks.
     */
    public void undo() {
        if (paths.isEmpty()) return;
        redoPaths.add(paths.remove(paths.size() - 1));
        // The inks and strokeCounts lists are checked separately from paths because they are
        // filled only at release, so their sizes can differ from paths.
        if (!inks.isEmpty()) inks.remove(inks.size() - 1);
        if (!strokeCounts.isEmpty()) strokeCounts.remove(strokeCounts.size() - 1);
        invalidate();
        if (writeCallback != null) {
            writeCallback.onInksUpdated(inks);
        }
    }

    public void setWriteCVCallback(WriteCallback _callback) {
        this.writeCallback = _callback;
    }
}
