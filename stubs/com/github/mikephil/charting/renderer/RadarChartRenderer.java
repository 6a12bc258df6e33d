// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry
// here): a small working radar chart with only the members the app calls. RadarChartRenderer: draws the web,
// each set's polygon (filled with its fill drawable or colour when B is set), and the x axis
// labels; the animator's phases scale the values as the chart animates in.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RadarChartRenderer {
    protected final RadarChart mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarChartRenderer(RadarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mWebPaint.setStyle(Paint.Style.STROKE);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The point at distance along the spoke at angle (degrees) from the centre. */
    protected float[] point(float distance, float angle) {
        double rad = Math.toRadians(angle);
        return new float[]{
                (float) (mChart.getCenterX() + distance * Math.cos(rad)),
                (float) (mChart.getCenterY() + distance * Math.sin(rad))};
    }

    public void drawData(Canvas c) {
        com.github.mikephil.charting.data.ChartData data = mChart.getData();
        if (data == null) return;
        for (IRadarDataSet set : data.radarSets()) {
            if (set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, IRadarDataSet set) {
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        float slice = mChart.getSliceAngle();
        float factor = mChart.getFactor();
        float min = mChart.getYAxis().A;
        Path path = new Path();
        int shown = (int) Math.ceil(set.getEntryCount() * phaseX);
        for (int n = 0; n < shown; n++) {
            float value = set.getEntryForIndex(n).getY();
            float[] p = point((value - min) * factor * phaseY, slice * n + mChart.getRotationAngle());
            if (n == 0) path.moveTo(p[0], p[1]);
            else path.lineTo(p[0], p[1]);
        }
        if (shown > 1) path.close();
        RadarDataSet style = set instanceof RadarDataSet ? (RadarDataSet) set : null;
        if (style != null && style.B) {
            if (style.y != null) {
                c.save();
                c.clipPath(path);
                style.y.setBounds(0, 0, mChart.getWidth(), mChart.getHeight());
                style.y.draw(c);
                c.restore();
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(style.x);
                mRenderPaint.setAlpha(style.z);
                c.drawPath(path, mRenderPaint);
            }
        }
        if (style == null || style.A > 0f) {
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setAlpha(255);
            mRenderPaint.setColor(style == null ? 0xFF000000 : style.getColor());
            mRenderPaint.setStrokeWidth(style == null ? 2f : style.A);
            c.drawPath(path, mRenderPaint);
        }
    }

    public void drawValues(Canvas c) {
        com.github.mikephil.charting.data.ChartData data = mChart.getData();
        if (data == null) return;
        float slice = mChart.getSliceAngle();
        float factor = mChart.getFactor();
        float min = mChart.getYAxis().A;
        for (IRadarDataSet set : data.radarSets()) {
            if (!(set instanceof RadarDataSet) || !((RadarDataSet) set).j) continue;
            RadarDataSet style = (RadarDataSet) set;
            mLabelPaint.setColor(style.getValueTextColor());
            mLabelPaint.setTextSize(com.github.mikephil.charting.utils.Utils.convertDpToPixel(9f));
            for (int n = 0; n < set.getEntryCount(); n++) {
                float value = set.getEntryForIndex(n).getY();
                float[] p = point((value - min) * factor * mAnimator.getPhaseY(), slice * n + mChart.getRotationAngle());
                c.drawText(String.valueOf(value), p[0], p[1] - com.github.mikephil.charting.utils.Utils.convertDpToPixel(5f), mLabelPaint);
            }
        }
    }

    /** The web: spokes from the centre, and one ring per y axis label step. */
    public void drawExtras(Canvas c) {
        float slice = mChart.getSliceAngle();
        float radius = mChart.getRadius();
        int count = mChart.getMaxEntryCount();
        mWebPaint.setStrokeWidth(mChart.getWebLineWidth());
        mWebPaint.setColor(mChart.getWebColor());
        mWebPaint.setAlpha(mChart.getWebAlpha());
        for (int n = 0; n < count; n++) {
            float[] p = point(radius, slice * n + mChart.getRotationAngle());
            c.drawLine(mChart.getCenterX(), mChart.getCenterY(), p[0], p[1], mWebPaint);
        }
        YAxis yAxis = mChart.getYAxis();
        int rings = Math.max(1, yAxis.o);
        mWebPaint.setStrokeWidth(mChart.getWebLineWidthInner());
        mWebPaint.setColor(mChart.getWebColorInner());
        mWebPaint.setAlpha(mChart.getWebAlpha());
        for (int ring = 1; ring <= rings; ring++) {
            float r = radius * ring / rings;
            for (int n = 0; n < count; n++) {
                float[] a = point(r, slice * n + mChart.getRotationAngle());
                float[] b = point(r, slice * (n + 1) + mChart.getRotationAngle());
                c.drawLine(a[0], a[1], b[0], b[1], mWebPaint);
            }
        }
    }

    /** The x axis labels just past the spoke ends. */
    public void drawLabels(Canvas c) {
        XAxis xAxis = mChart.getXAxis();
        if (!xAxis.a || !xAxis.s) return;
        mLabelPaint.setColor(xAxis.f);
        mLabelPaint.setTextSize(xAxis.e);
        if (xAxis.d != null) mLabelPaint.setTypeface(xAxis.d);
        float slice = mChart.getSliceAngle();
        float radius = mChart.getRadius() + xAxis.e;
        Rect bounds = new Rect();
        for (int n = 0; n < mChart.getMaxEntryCount(); n++) {
            String label = xAxis.g != null ? xAxis.g.getAxisLabel(n, xAxis) : String.valueOf(n);
            if (label == null || label.isEmpty()) continue;
            float[] p = point(radius, slice * n + mChart.getRotationAngle());
            mLabelPaint.getTextBounds(label, 0, label.length(), bounds);
            c.drawText(label, p[0], p[1] + bounds.height() / 2f, mLabelPaint);
        }
    }
}
