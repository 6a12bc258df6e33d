package gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.belmevex.mytest.data.my_model.model_chart.SelectedValue;

import chart.ChartView;
import computator.ChartComputator;
import renderer.LineChartRenderer;

/**
 * Touch input of a chart: drags scroll the visible range when scrollEnabled is set.
 */
public class ChartTouchHandler {
    public boolean zoomEnabled;
    public boolean scrollEnabled;
    public boolean valueSelectionEnabled;
    public SelectedValue selectedValue;
    public SelectedValue oldSelectedValue;
    public SelectedValue selectionValue;
    public ChartView chart;
    public ChartComputator computator;
    public LineChartRenderer renderer;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleGestureDetector;
    public ChartScroller chartScroller;

    /**
     * Called when the chart's renderer changes, so the handler works on the current pair.
     */
    public final void resetTouchHandler() {
        this.computator = chart.getChartComputator();
        this.renderer = chart.getChartRenderer();
    }

    /**
     * Both detectors see every event. Answers whether the chart must be redrawn.
     */
    public final boolean handleTouchEvent(MotionEvent event) {
        boolean needInvalidate = scaleGestureDetector.onTouchEvent(event);
        needInvalidate = gestureDetector.onTouchEvent(event) || needInvalidate;
        return needInvalidate;
    }

    /**
     * Drags: the start is remembered on down, and each move scrolls the viewport.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            if (scrollEnabled) {
                chartScroller.startScroll(computator);
                return true;
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (scrollEnabled) {
                return chartScroller.scroll(computator, distanceX, distanceY);
            }
            return false;
        }
    }

    /**
     * Pinch listener. It holds no handler, so a pinch changes nothing.
     */
    public static class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    }
}
