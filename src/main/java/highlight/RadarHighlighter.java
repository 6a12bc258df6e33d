/*
 * Radar chart highlighter that, for a chosen index, builds one candidate per data set and returns
 * the one whose y is closest to the touch. Candidates are placed with Utils.getPosition around the
 * chart's center offsets and kept in the shared highlightBuffer, which is cleared first.
 */
package highlight;

import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.f_2;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

import datasets.ChartDataSet;

public class RadarHighlighter extends PolarHighlighter<RadarChart> {

    public RadarHighlighter(PieRadarChartBase chart) {
        super(chart);
    }

    @Override
    public final Highlight getHighlightAt(float touchX, float touchY, int index) {
        ArrayList highlights = this.highlightBuffer;
        highlights.clear();

        RadarChart chart = (RadarChart) this.chart;

        float sliceAngle = chart.getSliceAngle();
        float factor = chart.getFactor();
        // One point object is reused for every data set; its coordinates are copied into each
        // Highlight before the next overwrite.
        MPPointF pOut = MPPointF.getInstance(0f, 0f);
        for (int i = 0; i < chart.getData().d(); i++) {
            ChartDataSet dataSet = chart.getData().getDataSetByIndex(i);
            f_2 entry = dataSet.getEntryForIndex(index);
            float y = (entry.a() - chart.getYChartMin());
            // Radius is the value above the chart minimum scaled by factor, and the angle is index
            // times sliceAngle plus the rotation; value 8, minimum 2 and factor 10 give radius 60.
            Utils.getPosition(chart.getCenterOffsets(), y * factor * 1.0F,
                    sliceAngle * index * 1.0F + chart.getRotationAngle(), pOut);
            highlights.add(new Highlight(index, entry.a(), pOut.b, pOut.c, i, dataSet.getAxis()));
        }

        // Divided by factor so it can be compared with the highlights' y values.
        float normalizedX = chart.o(touchX, touchY) / chart.getFactor();

        Highlight closest = null;
        float minDistance = Float.MAX_VALUE;

        for (int i = 0, len = highlights.size(); i < len; i++) {
            Highlight high = (Highlight) highlights.get(i);
            final float dist = Math.abs(high.y - normalizedX);
            // Strict comparison keeps the earlier data set on ties; with y values 3 and 7 and
            // normalizedX 5.5, the 7 wins (1.5 against 2.5). No data sets gives null.
            if (dist < minDistance) {
                closest = high;
                minDistance = dist;
            }
        }

        return closest;
    }
}
