// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry
// here): a small working radar chart with only the members the app calls. RadarChart: a web of spokes, one per
// entry, with each data set drawn as a polygon over it (by a RadarChartRenderer, which the app may
// replace) and the x axis labels at the spoke ends. u is the R8 name of the chart's animator.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.renderer.RadarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RadarChart extends View {
    /** The animator (mAnimator). */
    public final ChartAnimator u = new ChartAnimator(animation -> postInvalidate());
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private RadarChartRenderer renderer;
    private ChartData data;
    private float webLineWidth = 2.5f;
    private float innerWebLineWidth = 1.5f;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);
    private int webAlpha = 150;
    private boolean drawWeb = true;
    private boolean rotationEnabled = true;
    private boolean drawMarkers = true;
    private float rotationAngle = 270f;

    public RadarChart(Context context) {
        super(context);
        init();
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        renderer = new RadarChartRenderer(this, u, viewPortHandler);
        yAxis.o = 5;
    }

    public void setData(ChartData data) {
        this.data = data;
        if (data != null) {
            data.calcMinMax();
            yAxis.calculate(data.getYMin(), data.getYMax());
            xAxis.calculate(0f, Math.max(0, getMaxEntryCount() - 1));
        }
        invalidate();
    }

    public ChartData getData() {
        return data;
    }

    public int getMaxEntryCount() {
        return data instanceof RadarData ? ((RadarData) data).getMaxEntryCount() : 0;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ChartAnimator getAnimator() {
        return u;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public RadarChartRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(RadarChartRenderer renderer) {
        if (renderer != null) this.renderer = renderer;
    }

    public void setWebLineWidth(float width) {
        webLineWidth = com.github.mikephil.charting.utils.Utils.convertDpToPixel(width);
    }

    public float getWebLineWidth() {
        return webLineWidth;
    }

    public void setWebLineWidthInner(float width) {
        innerWebLineWidth = com.github.mikephil.charting.utils.Utils.convertDpToPixel(width);
    }

    public float getWebLineWidthInner() {
        return innerWebLineWidth;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public int getWebColor() {
        return webColor;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public int getWebColorInner() {
        return webColorInner;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    public int getWebAlpha() {
        return webAlpha;
    }

    public void setDrawWeb(boolean enabled) {
        drawWeb = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    /** The angle between two spokes, in degrees. */
    public float getSliceAngle() {
        int count = getMaxEntryCount();
        return count == 0 ? 0f : 360f / count;
    }

    /** The length of a spoke: the content area's smaller half side, less room for labels. */
    public float getRadius() {
        android.graphics.RectF content = viewPortHandler.getContentRect();
        float labels = xAxis.a && xAxis.s ? xAxis.e * 2f : 0f;
        return Math.max(0f, Math.min(content.width(), content.height()) / 2f - labels);
    }

    /** How many pixels one unit of the y axis spans along a spoke. */
    public float getFactor() {
        float range = yAxis.B;
        return range == 0f ? 0f : getRadius() / range;
    }

    public float getCenterX() {
        return viewPortHandler.getContentRect().centerX();
    }

    public float getCenterY() {
        return viewPortHandler.getContentRect().centerY();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.setChartDimens(w, h, com.github.mikephil.charting.utils.Utils.convertDpToPixel(8f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || getMaxEntryCount() == 0) return;
        if (drawWeb) renderer.drawExtras(canvas);
        renderer.drawData(canvas);
        renderer.drawValues(canvas);
        renderer.drawLabels(canvas);
    }
}
