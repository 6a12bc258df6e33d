package renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.belmevex.mytest.data.my_model.model_chart.Line;
import com.belmevex.mytest.data.my_model.model_chart.LineChartData;
import com.belmevex.mytest.data.my_model.model_chart.PointValue;
import com.belmevex.mytest.data.my_model.model_chart.SelectedValue;
import com.belmevex.mytest.data.my_model.model_chart.Viewport;

import chart.ChartView;
import computator.ChartComputator;
import util.ChartUtils;

import java.util.List;

/**
 * Draws the lines of a chart view: straight or cubic segments, then a dot on every point. The
 * value range shown is the smallest one holding every point of every line.
 */
public class LineChartRenderer {
    /** Share of the neighbour distance used for the control points of cubic segments. */
    private static final float LINE_SMOOTHNESS = 0.16f;

    public Paint labelPaint;
    public Paint labelBackgroundPaint;
    public RectF labelBackgroundRect;
    public Paint.FontMetricsInt fontMetrics;
    public boolean labelBackgroundEnabled;
    public SelectedValue selectedValue;
    public char[] labelBuffer;
    public float density;
    public float scaledDensity;
    public ChartView chart;
    public ChartComputator computator;
    public int labelMargin;
    public int labelOffset;
    public Path path;
    public Paint linePaint;
    public Paint pointPaint;
    public Canvas softwareCanvas;
    public Viewport tempViewport;
    public ChartView dataProvider;
    public int touchTolerance;
    public int checkPrecision;

    /**
     * Keeps every point wholly inside the content area: the margin is the largest point radius
     * plus the touch tolerance.
     */
    public final void onChartSizeChanged() {
        int margin = 0;
        for (Line line : dataProvider.getChartData().getLines()) {
            if (line.hasPoints) {
                margin = Math.max(margin, ChartUtils.dpToPx(density, line.pointRadius) + touchTolerance);
            }
        }
        computator.insetContentRectByInternalMargins(margin, margin, margin, margin);
    }

    public final void onChartDataChanged() {
        update();
    }

    /**
     * Recomputes the value range from the data and shows all of it.
     */
    public final void update() {
        tempViewport.set(Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE);
        for (Line line : dataProvider.getChartData().getLines()) {
            for (PointValue value : line.getValues()) {
                if (value.getX() < tempViewport.left) tempViewport.left = value.getX();
                if (value.getX() > tempViewport.right) tempViewport.right = value.getX();
                if (value.getY() < tempViewport.bottom) tempViewport.bottom = value.getY();
                if (value.getY() > tempViewport.top) tempViewport.top = value.getY();
            }
        }
        computator.setMaxViewport(tempViewport);
        computator.setCurrentViewport(computator.maxViewport);
    }

    public final void draw(Canvas canvas) {
        LineChartData data = dataProvider.getChartData();
        for (Line line : data.getLines()) {
            if (line.getValues().isEmpty()) continue;
            if (line.hasLines) {
                if (line.isCubic()) {
                    drawSmoothPath(canvas, line);
                } else {
                    drawPath(canvas, line);
                }
            }
            if (line.hasPoints) {
                drawPoints(canvas, line);
            }
        }
    }

    private void prepareLinePaint(Line line) {
        linePaint.setStrokeWidth(ChartUtils.dpToPx(density, line.strokeWidth));
        linePaint.setColor(line.getColor());
    }

    private void drawPath(Canvas canvas, Line line) {
        prepareLinePaint(line);
        int valueIndex = 0;
        for (PointValue value : line.getValues()) {
            float rawX = computator.computeRawX(value.getX());
            float rawY = computator.computeRawY(value.getY());
            if (valueIndex == 0) {
                path.moveTo(rawX, rawY);
            } else {
                path.lineTo(rawX, rawY);
            }
            ++valueIndex;
        }
        canvas.drawPath(path, linePaint);
        path.reset();
    }

    /**
     * Each segment is a cubic curve whose control points follow the direction from the point
     * before to the point after, so the line passes every point without corners.
     */
    private void drawSmoothPath(Canvas canvas, Line line) {
        prepareLinePaint(line);
        List<PointValue> values = line.getValues();
        int size = values.size();
        float prePreviousX = Float.NaN, prePreviousY = Float.NaN;
        float previousX = Float.NaN, previousY = Float.NaN;
        float currentX = Float.NaN, currentY = Float.NaN;
        float nextX, nextY;
        for (int valueIndex = 0; valueIndex < size; ++valueIndex) {
            if (Float.isNaN(currentX)) {
                PointValue point = values.get(valueIndex);
                currentX = computator.computeRawX(point.getX());
                currentY = computator.computeRawY(point.getY());
            }
            if (Float.isNaN(previousX)) {
                if (valueIndex > 0) {
                    PointValue point = values.get(valueIndex - 1);
                    previousX = computator.computeRawX(point.getX());
                    previousY = computator.computeRawY(point.getY());
                } else {
                    previousX = currentX;
                    previousY = currentY;
                }
            }
            if (Float.isNaN(prePreviousX)) {
                if (valueIndex > 1) {
                    PointValue point = values.get(valueIndex - 2);
                    prePreviousX = computator.computeRawX(point.getX());
                    prePreviousY = computator.computeRawY(point.getY());
                } else {
                    prePreviousX = previousX;
                    prePreviousY = previousY;
                }
            }
            if (valueIndex < size - 1) {
                PointValue point = values.get(valueIndex + 1);
                nextX = computator.computeRawX(point.getX());
                nextY = computator.computeRawY(point.getY());
            } else {
                nextX = currentX;
                nextY = currentY;
            }
            if (valueIndex == 0) {
                path.moveTo(currentX, currentY);
            } else {
                float firstControlPointX = previousX + LINE_SMOOTHNESS * (currentX - prePreviousX);
                float firstControlPointY = previousY + LINE_SMOOTHNESS * (currentY - prePreviousY);
                float secondControlPointX = currentX - LINE_SMOOTHNESS * (nextX - previousX);
                float secondControlPointY = currentY - LINE_SMOOTHNESS * (nextY - previousY);
                path.cubicTo(firstControlPointX, firstControlPointY, secondControlPointX, secondControlPointY,
                        currentX, currentY);
            }
            prePreviousX = previousX;
            prePreviousY = previousY;
            previousX = currentX;
            previousY = currentY;
            currentX = nextX;
            currentY = nextY;
        }
        canvas.drawPath(path, linePaint);
        path.reset();
    }

    /**
     * Points farther than checkPrecision outside the content area are skipped.
     */
    private void drawPoints(Canvas canvas, Line line) {
        pointPaint.setColor(line.getColor());
        float radius = ChartUtils.dpToPx(density, line.pointRadius);
        for (PointValue value : line.getValues()) {
            float rawX = computator.computeRawX(value.getX());
            float rawY = computator.computeRawY(value.getY());
            if (rawX >= computator.contentRect.left - checkPrecision && rawX <= computator.contentRect.right + checkPrecision
                    && rawY >= computator.contentRect.top - checkPrecision && rawY <= computator.contentRect.bottom + checkPrecision) {
                canvas.drawCircle(rawX, rawY, radius, pointPaint);
            }
        }
    }
}
