package gesture;

import android.graphics.Point;
import android.widget.OverScroller;

import com.belmevex.mytest.data.my_model.model_chart.Viewport;

import computator.ChartComputator;

/**
 * Moves the current viewport by a drag, in pixels, within the data range.
 */
public class ChartScroller {
    public Viewport startViewport;
    public Point surfaceSize;
    public OverScroller scroller;

    /**
     * Remembers where the drag began.
     */
    public final void startScroll(ChartComputator computator) {
        scroller.abortAnimation();
        startViewport.set(computator.currentViewport);
    }

    /**
     * A drag right or down (negative distances) shows smaller x or larger y values. Answers
     * whether the viewport could move at all.
     */
    public final boolean scroll(ChartComputator computator, float distanceX, float distanceY) {
        Viewport current = computator.currentViewport;
        Viewport max = computator.maxViewport;
        boolean canScrollX = current.left > max.left || current.right < max.right;
        boolean canScrollY = current.bottom > max.bottom || current.top < max.top;
        if (!canScrollX && !canScrollY) {
            return false;
        }
        float viewportOffsetX = distanceX * current.width() / computator.contentRect.width();
        float viewportOffsetY = -distanceY * current.height() / computator.contentRect.height();
        Viewport moved = new Viewport();
        moved.set(current.left + viewportOffsetX, current.top + viewportOffsetY,
                current.right + viewportOffsetX, current.bottom + viewportOffsetY);
        computator.setCurrentViewport(moved);
        return true;
    }
}
