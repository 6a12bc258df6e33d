/*
 * Bar-chart highlighter that reuses the base highlighter's touch lookup against the bar data and
 * measures closeness by horizontal distance only.
 */
package highlight;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.utils.MPPointD;

import dataprovider.BarDataProvider;
import dataprovider.ChartProvider;
import datasets.BarChartDataSet;

public class  BarHighlighter extends ChartHighlighter<BarDataProvider> {

    public BarHighlighter(ChartProvider chart) {
        super(chart);
    }

    @Override
    public Highlight getHighlight(float x, float y) {

        Highlight high = super.getHighlight(x, y);
        if (high == null) {
            return null;
        }

        // The pooled point obtained here is handed back with recycleInstance before returning, and
        // high is passed through unchanged.
        MPPointD pos = chart.getTransformer(YAxis.AxisDependency.LEFT).c(x, y);

        BarChartDataSet set = (BarChartDataSet) ((BarDataProvider) chart).getBarData().getDataSetByIndex(high.dataSetIndex);

        MPPointD.recycleInstance(pos);

        return high;
    }

    @Override
    public final BarLineScatterCandleBubbleData getChartData() {
        return ((BarDataProvider) chart).getBarData();
    }

    /**
     * Ignores the y coordinates, so a touch at x=10 and a bar at x=13 are 3 apart whatever their
     * heights.
     */
    @Override
    public float getDistance(float x1, float y1, float x2, float y2) {
        return Math.abs(x1 - x2);
    }
}
