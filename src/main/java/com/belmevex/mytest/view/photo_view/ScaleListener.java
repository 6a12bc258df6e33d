/*
 * Passes pinch steps from a ScaleGestureDetector to the owning GestureHandler's listener, with the
 * focus point and how far it moved since the last step. onScaleBegin sets the base focus, and each
 * accepted onScale moves it forward.
 */
package com.belmevex.mytest.view.photo_view;

import android.view.ScaleGestureDetector;

class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
	public final GestureHandler owner;
    public float lastFocusX;
    public float lastFocusY;

    public ScaleListener(GestureHandler gestureHandler) {
		owner = gestureHandler;

        lastFocusY = 0.0f;
    }

    @Override
    public final boolean onScale(final ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // Returning false leaves the step unhandled, so the detector keeps accumulating until a
        // usable factor arrives.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) return false;
        if (scaleFactor >= 0) {
            // The last two arguments are the focus shift since the previous step; for example, a
            // focus moving from 100 to 110 in x gives 10.
            owner.listener.onScale(scaleFactor, detector.getFocusX(),
                    detector.getFocusY(), detector.getFocusX() - lastFocusX,
                    detector.getFocusY() - lastFocusY);
            lastFocusX = detector.getFocusX();
            lastFocusY = detector.getFocusY();
        }
        return true;
    }

    @Override
    public final boolean onScaleBegin(final ScaleGestureDetector detector) {
        lastFocusX = detector.getFocusX();
        lastFocusY = detector.getFocusY();
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }
}
