package chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.my_model.model_chart.Line;
import com.belmevex.mytest.data.my_model.model_chart.PointValue;

import com.belmevex.mytest.data.my_model.model_chart.LineChartData;
import com.belmevex.mytest.data.my_model.model_chart.Viewport;
import com.belmevex.mytest.view.chartsview.animation.ChartDataAnimator;
import com.belmevex.mytest.view.chartsview.animation.ViewportAnimator;

import computator.ChartComputator;
import gesture.ChartTouchHandler;
import listener.EmptyValueSelectListener;
import listener.EmptyViewportChangeListener;
import renderer.AxesRenderer;
import renderer.LineChartRenderer;
import util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * A smoothed line through the percents in order, oldest first, so the last point is the
     * current result. A second, invisible line through 0 and 100 keeps the value range at 0..100
     * whatever the data, as view.ChartView widens its own range. The chart is 160dp high and does
     * not react to touch.
     */
    public ChartView(Context context, List<Integer> percents) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ChartUtils.dpToPx(density, 160)));
        interactive = false;

        ChartComputator computator = new ChartComputator();
        computator.contentRect = new Rect();
        computator.axesContentRect = new Rect();
        computator.maxContentRect = new Rect();
        computator.currentViewport = new Viewport();
        computator.maxViewport = new Viewport();
        computator.viewportChangeListener = new EmptyViewportChangeListener();
        chartComputator = computator;

        LineChartRenderer lineRenderer = new LineChartRenderer();
        lineRenderer.density = density;
        lineRenderer.chart = this;
        lineRenderer.computator = computator;
        lineRenderer.dataProvider = this;
        lineRenderer.path = new Path();
        lineRenderer.tempViewport = new Viewport();
        lineRenderer.touchTolerance = ChartUtils.dpToPx(density, 4);
        lineRenderer.checkPrecision = ChartUtils.dpToPx(density, 2);
        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        lineRenderer.linePaint = linePaint;
        Paint pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        lineRenderer.pointPaint = pointPaint;
        renderer = lineRenderer;

        List<PointValue> values = new ArrayList<>(percents.size());
        for (int i = 0; i < percents.size(); i++) {
            values.add(new PointValue(i, percents.get(i)));
        }
        List<PointValue> range = new ArrayList<>(2);
        range.add(new PointValue(0, 0));
        range.add(new PointValue(0, 100));
        List<Line> lines = new ArrayList<>(2);
        lines.add(new Line(values).setColor(ContextCompat.getColor(context, R.color.line_charts)).setCubic(true));
        lines.add(new Line(range).setColor(Color.TRANSPARENT).setCubic(false));
        data = new LineChartData().setLines(lines);
        lineRenderer.onChartDataChanged();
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
