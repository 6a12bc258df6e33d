package com.belmevex.mytest.view.photo_view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * Zoom and pan for one ImageView. The image is fitted into the view by baseMatrix; pinches,
 * drags, flings and double taps change suppMatrix, and the product of the two is drawn.
 * GestureHandler turns touches into these changes through GestureCallbacks.
 */
public class PhotoViewCore implements View.OnTouchListener {
    public static final float MIN_SCALE = 1.0f;
    public static final float MID_SCALE = 1.75f;
    public static final float MAX_SCALE = 3.0f;

    /** Scroll edge values: 0 = at the start, 1 = at the end, 2 = both (image fits), -1 = neither. */
    public int horizontalScrollEdge = 2;
    public int verticalScrollEdge = 2;
    public boolean allowParentInterceptOnEdge = true;
    public boolean blockParentIntercept = false;

    public final ImageView imageView;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final Matrix suppMatrix = new Matrix();
    public final RectF displayRect = new RectF();
    public final float[] matrixValues = new float[9];
    public final GestureHandler gestureHandler;
    public final GestureDetector tapDetector;
    public OnMatrixChangeListener matrixChangeListener;
    public FlingRunnable currentFlingRunnable;

    /**
     * What GestureHandler and ScaleListener report back.
     */
    public interface GestureCallbacks {
        PhotoViewCore getOuter();

        void onScale(float scaleFactor, float focusX, float focusY, float dx, float dy);
    }

    public PhotoViewCore(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        gestureHandler = new GestureHandler(imageView.getContext(), new GestureCallbacks() {
            @Override
            public PhotoViewCore getOuter() {
                return PhotoViewCore.this;
            }

            @Override
            public void onScale(float scaleFactor, float focusX, float focusY, float dx, float dy) {
                float scale = getScale();
                if ((scale < MAX_SCALE || scaleFactor < 1f) && (scale > MIN_SCALE || scaleFactor > 1f)) {
                    if (matrixChangeListener != null) matrixChangeListener.onMatrixChanged();
                    suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
                    suppMatrix.postTranslate(dx, dy);
                    checkAndDisplayMatrix();
                }
            }
        });
        tapDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap steps through the three zoom levels around the tapped point.
                float scale = getScale();
                float target = scale < MID_SCALE ? MID_SCALE : scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE;
                setScale(target, e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView.getDrawable() == null) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            cancelFling();
        }
        gestureHandler.scaleDetector.onTouchEvent(event);
        gestureHandler.onTouch(event);
        tapDetector.onTouchEvent(event);
        // A pinch that ends below the minimum springs back to it.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && getScale() < MIN_SCALE) {
            setScale(MIN_SCALE, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
        }
        return true;
    }

    public float getScale() {
        suppMatrix.getValues(matrixValues);
        return (float) Math.sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X]
                + matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]);
    }

    public void setScale(float scale, float focusX, float focusY) {
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focusX, focusY);
        checkAndDisplayMatrix();
    }

    public void cancelFling() {
        if (currentFlingRunnable != null) {
            currentFlingRunnable.scroller.forceFinished(true);
            currentFlingRunnable = null;
        }
    }

    public Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /**
     * The image's bounds on screen under the given matrix, or null without an image.
     */
    public RectF getDisplayRect(Matrix matrix) {
        Drawable d = imageView.getDrawable();
        if (d == null) return null;
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return displayRect;
    }

    public void checkAndDisplayMatrix() {
        if (checkMatrixBounds()) imageView.setImageMatrix(getDrawMatrix());
    }

    /**
     * Keeps the image from leaving gaps at the view's edges: an image smaller than the view is
     * centred, a larger one is pulled back to the edge. Records which edges it touches.
     */
    public boolean checkMatrixBounds() {
        RectF rect = getDisplayRect(getDrawMatrix());
        if (rect == null) return false;
        float height = rect.height(), width = rect.width();
        float deltaX = 0, deltaY = 0;
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        if (height <= viewHeight) {
            deltaY = (viewHeight - height) / 2 - rect.top;
            verticalScrollEdge = 2;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
            verticalScrollEdge = 0;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
            verticalScrollEdge = 1;
        } else {
            verticalScrollEdge = -1;
        }
        if (width <= viewWidth) {
            deltaX = (viewWidth - width) / 2 - rect.left;
            horizontalScrollEdge = 2;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
            horizontalScrollEdge = 0;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
            horizontalScrollEdge = 1;
        } else {
            horizontalScrollEdge = -1;
        }
        suppMatrix.postTranslate(deltaX, deltaY);
        return true;
    }

    /**
     * Fits the drawable into the view (centre inside) and clears any zoom.
     */
    public void update() {
        Drawable d = imageView.getDrawable();
        baseMatrix.reset();
        if (d != null) {
            float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            if (viewWidth > 0 && viewHeight > 0 && src.width() > 0 && src.height() > 0)
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        suppMatrix.reset();
        checkAndDisplayMatrix();
    }

    /**
     * Moves the image along a fling, one animation frame at a time.
     */
    public class FlingRunnable implements Runnable {
        public final OverScroller scroller;
        public int currentX, currentY;

        public FlingRunnable(Context context) {
            scroller = new OverScroller(context);
        }

        @Override
        public void run() {
            if (scroller.isFinished()) return;
            if (scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX(), newY = scroller.getCurrY();
                suppMatrix.postTranslate(currentX - newX, currentY - newY);
                checkAndDisplayMatrix();
                currentX = newX;
                currentY = newY;
                imageView.postOnAnimation(this);
            }
        }
    }
}
