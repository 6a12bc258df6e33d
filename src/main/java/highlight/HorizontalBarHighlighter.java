/*
 * Highlighter for horizontal bar charts, where the screen axes are swapped relative to the base
 * bar highlighter. getHighlight passes the touch as (y, x) to the transformer and to
 * getHighlightForCurrentX, buildHighlights feeds entry values to the transformer in swapped order,
 * and getDistance compares only the second coordinate.
 */
package highlight;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointD;

import java.util.ArrayList;
import java.util.List;

import dataprovider.BarDataProvider;
import datasets.BarChartDataSet;
import datasets.ChartDataSet;

public class HorizontalBarHighlighter extends BarHighlighter {

    @SuppressWarnings("unused")
    protected HorizontalBarHighlighter() {
        super(null);
    }

    @Override
    public final Highlight getHighlight(float x, float y) {
        ChartData barData = ((BarDataProvider) chart).getBarData();

        YAxis.AxisDependency axis = YAxis.AxisDependency.LEFT;

        // The c field of the resulting point is taken as the value to search, and the touch is
        // passed on as (y, x).
        MPPointD pos = chart.getTransformer(axis).c(y, x);

        Highlight high = getHighlightForCurrentX((float) pos.c, y, x);
        if (high == null) {
            return null;
        }

        BarChartDataSet set = (BarChartDataSet) barData.getDataSetByIndex(high.dataSetIndex);

        MPPointD.recycleInstance(pos);

        return high;
    }

    @Override
    public final ArrayList buildHighlights(ChartDataSet dataSet, int dataSetIndex, float xVal) {
        DataSet.Rounding rounding = DataSet.Rounding.CLOSEST;

        ArrayList highlights = new ArrayList<>();

        List<Entry> entries = dataSet.getEntriesForXValue(xVal);
        if (entries.size() == 0) {
            Entry e = dataSet.getEntryForXValue(xVal, Float.NaN, rounding);
            if (e != null) {
                entries = dataSet.getEntriesForXValue(e.b());
            }
        }

        if (entries.size() == 0)
            return highlights;

        for (Entry e : entries) {
            // Arguments go to the transformer in (a, b) order, the reverse of the base class,
            // while the highlight still stores b then a.
            MPPointD pixels = ((BarDataProvider) chart).getTransformer(dataSet.getAxis()).a(e.a(), e.b());

            Highlight highlight = new Highlight(e.b(), e.a(), (float) pixels.b, (float) pixels.c, dataSetIndex, dataSet.getAxis());
            highlights.add(highlight);
        }
        return highlights;
    }

    @Override
    public final float getDistance(float x1, float y1, float x2, float y2) {
        return Math.abs(y1 - y2);
    }
}
