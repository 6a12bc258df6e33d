/*
 * Turns raw touch events for a photo view into panning and flinging of the image held by
 * PhotoViewCore, which it reaches through the callbacks' getOuter. A drag starts only once the
 * finger is touchSlop away from the down point; each later move shifts suppMatrix by the finger
 * delta and decides whether the parent may take over the gesture. On release, a fast enough drag
 * sets up a FlingRunnable with scroll bounds taken from the displayed image rectangle and posts it
 * to the image view. The velocity tracker lives from ACTION_DOWN until ACTION_UP or ACTION_CANCEL,
 * and activePointerIndex is refreshed after every event for use by the next one.
 */
package com.belmevex.mytest.view.photo_view;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

class GestureHandler {
    public final PhotoViewCore.GestureCallbacks listener;
    public final ScaleGestureDetector scaleDetector;
    public final float minimumFlingVelocity;
    public final float touchSlop;
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Index of activePointerId as found at the end of the previous event; it may not suit the
     * current event, hence the try/catch fallbacks.
     */
    public int activePointerIndex = 0;
    /**
     * Position of the last applied move; until a drag starts it stays at the down point, so the
     * slop distance is measured from where the finger landed.
     */
    public float lastX, lastY;
    public VelocityTracker velocityTracker;
    public boolean isDragging;

    public GestureHandler(Context context, PhotoViewCore.GestureCallbacks callbacks) {
        final ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // In pixels per second, compared below with the larger of the two velocity components.
        minimumFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        touchSlop = viewConfiguration.getScaledTouchSlop();
        listener = callbacks;
        final ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleListener(this);
        // ScaleListener reports scale steps back through this handler's listener; the detector's
        // isInProgress is what halts panning during a pinch.
        scaleDetector = new ScaleGestureDetector(context, mScaleListener);
    }

    public final void onTouch(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                }
                // If the stored index is out of range for this event, getX throws and the primary
                // pointer's position is used instead.
                try {
                    lastX = ev.getX(activePointerIndex);
                } catch (Exception e) {
                    lastX = ev.getX();
                }
                try {
                    lastY = ev.getY(activePointerIndex);
                } catch (Exception e) {
                    lastY = ev.getY();
                }
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float x, y;
                try {
                    x = ev.getX(activePointerIndex);
                } catch (Exception e) {
                    x = ev.getX();
                }
                try {
                    y = ev.getY(activePointerIndex);
                } catch (Exception e) {
                    y = ev.getY();
                }
                final float dx = x - lastX, dy = y - lastY;
                if (!isDragging) {
                    // Once set, the flag stays set for the gesture; with a slop of 8, a move of 6
                    // by 6 pixels is about 8.49 and starts the drag.
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }
                if (isDragging) {
                    final PhotoViewCore outer = listener.getOuter();
                    // Panning is skipped while a pinch is in progress, so the two gestures do not
                    // both move the image.
                    if (!outer.gestureHandler.scaleDetector.isInProgress()) {
                        if (outer.matrixChangeListener != null) {
                            // The listener is told before the translation is applied, not after.
                            outer.matrixChangeListener.onMatrixChanged();
                        }
                        outer.suppMatrix.postTranslate(dx, dy);
                        outer.checkAndDisplayMatrix();
                        final ViewParent parent = outer.imageView.getParent();
                        // When the parent may intercept at edges, the parent is released for the
                        // cases below; otherwise the parent is told not to intercept, so the drag
                        // stays with the image.
                        if (outer.allowParentInterceptOnEdge && !outer.gestureHandler.scaleDetector.isInProgress() && !outer.blockParentIntercept) {
                            // scroll edge values: 0 = start, 1 = end, 2 = both (horizontal only)
                            final int horizontalEdge = outer.horizontalScrollEdge;
                            final int verticalEdge = outer.verticalScrollEdge;
                            // Edge 2 always releases; at start or end, release only for a move of
                            // at least one pixel in that axis's matching direction.
                            if ((horizontalEdge == 2)
                                    || (horizontalEdge == 0 && dx >= 1f)
                                    || (horizontalEdge == 1 && dx <= -1f)
                                    || (verticalEdge == 0 && dy >= 1f)
                                    || (verticalEdge == 1 && dy <= -1f)) {
                                if (null != parent) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } else {
                            if (null != parent) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                    // Updated only while dragging, so each translation uses the delta since the
                    // last applied move.
                    lastX = x;
                    lastY = y;
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // Cancel drops the tracker without any fling.
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_UP:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (isDragging) {
                    if (null != velocityTracker) {
                        try {
                            lastX = ev.getX(activePointerIndex);
                        } catch (Exception e) {
                            lastX = ev.getX();
                        }
                        try {
                            lastY = ev.getY(activePointerIndex);
                        } catch (Exception e) {
                            lastY = ev.getY();
                        }
                        velocityTracker.addMovement(ev);
                        // Units of 1000 give pixels per second, the unit of minimumFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);
                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minimumFlingVelocity) {
                            final PhotoViewCore outer = listener.getOuter();
                            final PhotoViewCore.FlingRunnable flingRunnable = outer.new FlingRunnable(outer.imageView.getContext());
                            outer.currentFlingRunnable = flingRunnable;
                            final View imageView = outer.imageView;
                            final int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                            final int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
                            // Negated because the scroller works in scroll offsets, which run
                            // opposite to the image's movement (startX is -rect.left).
                            final int velocityX = (int) -vX, velocityY = (int) -vY;
                            outer.checkMatrixBounds();
                            final RectF rect = outer.getDisplayRect(outer.getDrawMatrix());
                            if (rect != null) {
                                // Example: with rect.left at -300, rect width 2000 and view width
                                // 1000, startX is 300 and the range is 0 to 1000.
                                final int startX = Math.round(-rect.left);
                                final int minX, maxX;
                                if (viewWidth < rect.width()) {
                                    minX = 0;
                                    maxX = Math.round(rect.width() - viewWidth);
                                } else {
                                    // An image no wider than the view gets min equal to max equal
                                    // to start, so the scroller cannot move it on that axis.
                                    minX = maxX = startX;
                                }
                                final int startY = Math.round(-rect.top);
                                final int minY, maxY;
                                if (viewHeight < rect.height()) {
                                    minY = 0;
                                    maxY = Math.round(rect.height() - viewHeight);
                                } else {
                                    minY = maxY = startY;
                                }
                                flingRunnable.currentX = startX;
                                flingRunnable.currentY = startY;
                                // Only fling when there is room to move
                                if (startX != maxX || startY != maxY) {
                                    flingRunnable.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                                }
                            }
                            // The runnable is posted even when rect is null or no fling was
                            // started.
                            outer.imageView.post(outer.currentFlingRunnable);
                        }
                    }
                }
                // Recycled after every release, whether or not a fling began.
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The action's index bits give which pointer went up.
                final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT, pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // Hands tracking to the other of the first two pointers and resets lastX and
                    // lastY to it, so the next move does not jump.
                    final int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
        }
        // Looks up the active pointer's index for the next event; with no active pointer it looks
        // up pointer id 0.
        activePointerIndex = ev.findPointerIndex((activePointerId != MotionEvent.INVALID_POINTER_ID) ? activePointerId : 0);
    }
}
