package computator;

import android.graphics.Rect;

import com.belmevex.mytest.data.my_model.model_chart.Viewport;

import listener.EmptyViewportChangeListener;

/**
 * Maps chart values to pixels. contentRect is the drawing area inside the view, maxViewport the
 * value range of the data and currentViewport the part of it on screen.
 */
public class ChartComputator {
    public Rect contentRect = new Rect();
    public Rect axesContentRect = new Rect();
    public Rect maxContentRect = new Rect();
    public Viewport currentViewport = new Viewport();
    public Viewport maxViewport = new Viewport();
    public EmptyViewportChangeListener viewportChangeListener;

    /**
     * The whole view less its padding becomes the content area.
     */
    public final void setContentRect(int width, int height, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        maxContentRect.set(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom);
        contentRect.set(maxContentRect);
        axesContentRect.set(maxContentRect);
    }

    /**
     * Shrinks the content area on every side, e.g. so that points at the edge are drawn whole.
     */
    public final void insetContentRectByInternalMargins(int left, int top, int right, int bottom) {
        contentRect.left += left;
        contentRect.top += top;
        contentRect.right -= right;
        contentRect.bottom -= bottom;
    }

    public final void setMaxViewport(Viewport viewport) {
        maxViewport.set(viewport);
    }

    /**
     * The viewport is kept inside maxViewport, and the listener hears of each change.
     */
    public final void setCurrentViewport(Viewport viewport) {
        float width = Math.min(viewport.width(), maxViewport.width());
        float height = Math.min(viewport.height(), maxViewport.height());
        float left = Math.max(maxViewport.left, Math.min(viewport.left, maxViewport.right - width));
        float top = Math.min(maxViewport.top, Math.max(viewport.top, maxViewport.bottom + height));
        currentViewport.set(left, top, left + width, top - height);
        if (viewportChangeListener != null) {
            viewportChangeListener.onViewportChanged(currentViewport);
        }
    }

    public final float computeRawX(float valueX) {
        float pixelOffset = (valueX - currentViewport.left) * (contentRect.width() / currentViewport.width());
        return contentRect.left + pixelOffset;
    }

    public final float computeRawY(float valueY) {
        float pixelOffset = (valueY - currentViewport.bottom) * (contentRect.height() / currentViewport.height());
        return contentRect.bottom - pixelOffset;
    }
}
