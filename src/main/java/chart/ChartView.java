package chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belmevex.mytest.data.my_model.model_chart.LineChartData;
import com.belmevex.mytest.data.my_model.model_chart.Viewport;
import com.belmevex.mytest.view.chartsview.animation.ChartDataAnimator;
import com.belmevex.mytest.view.chartsview.animation.ViewportAnimator;

import computator.ChartComputator;
import gesture.ChartTouchHandler;
import listener.EmptyValueSelectListener;
import renderer.AxesRenderer;
import renderer.LineChartRenderer;

/**
 * Base of the chart views: the computator maps values to pixels, the renderer draws the data and
 * the touch handler scrolls it while the chart is interactive. The creator fills the fields.
 * Until data is set it holds LineChartData's placeholder line.
 */
public class ChartView extends View {
    public boolean interactive;
    public ChartComputator chartComputator;
    public ChartTouchHandler touchHandler;
    public AxesRenderer axesRenderer;
    public LineChartRenderer renderer;
    public ChartDataAnimator dataAnimator;
    public ViewportAnimator viewportAnimator;
    public EmptyValueSelectListener valueSelectListener;
    public LineChartData data;

    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineChartData getChartData() {
        if (data == null) {
            data = LineChartData.generateDummyData();
        }
        return data;
    }

    public final ChartComputator getChartComputator() {
        return chartComputator;
    }

    public final LineChartRenderer getChartRenderer() {
        return renderer;
    }

    /**
     * The touch handler switches to the new renderer too.
     */
    public final void setChartRenderer(LineChartRenderer renderer) {
        this.renderer = renderer;
        if (touchHandler != null) {
            touchHandler.resetTouchHandler();
        }
        postInvalidateOnAnimation();
    }

    public final void setCurrentViewport(Viewport viewport) {
        if (viewport != null) {
            chartComputator.setCurrentViewport(viewport);
        }
        postInvalidateOnAnimation();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        chartComputator.setContentRect(getWidth(), getHeight(), getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                getPaddingBottom());
        if (renderer != null) {
            renderer.onChartSizeChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEnabled() && renderer != null) {
            renderer.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (interactive && touchHandler != null) {
            if (touchHandler.handleTouchEvent(event)) {
                postInvalidateOnAnimation();
            }
            return true;
        }
        return false;
    }
}
