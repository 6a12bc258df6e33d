package renderer;

import android.graphics.Paint;

import com.belmevex.mytest.data.my_model.model_chart.AxisValue;

import chart.ChartView;
import computator.ChartComputator;
import util.AxisAutoValues;

/**
 * Drawing state of the chart's four axes (left, top, right, bottom), one slot per axis in every
 * array. The line data here sets no axis, so nothing is drawn and no margin is taken.
 */
public class AxesRenderer {
    public Paint[] labelPaints;
    public Paint[] namePaints;
    public Paint[] linePaints;
    public float[] nameBaselines;
    public float[] labelBaselines;
    public float[] separationLines;
    public int[] labelOffsets;
    public int[] labelAscents;
    public int[] labelDescents;
    public int[] labelWidths;
    public int[] labelHeights;
    public int[] labelMarginDimensions;
    public int[] labelStepDimensions;
    public Paint.FontMetricsInt[] fontMetrics;
    public char[] labelBuffer;
    public int[] valueCounts;
    public float[][] rawValues;
    public float[][] autoValuesToDraw;
    public AxisValue[][] axisValuesToDraw;
    public float[][] linePositions;
    public AxisAutoValues[] autoValues;
    public ChartView chart;
    public ChartComputator computator;
    public float scaledDensity;
    public int axisMargin;
}
