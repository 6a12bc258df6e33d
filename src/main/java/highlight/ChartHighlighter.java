/*
 * Turns a touch point into the nearest chart value for bar-line style charts. getHighlight maps
 * the touch through the left-axis transformer to an x value, getHighlightsAtXValue collects
 * candidate highlights from every highlight-enabled data set via buildHighlights, and
 * getHighlightForCurrentX picks one by axis and pixel distance. Subclasses override getChartData,
 * getDistance, buildHighlights or getHighlightsAtXValue to change one step. Candidates live in the
 * shared highlightBuffer, which is cleared on every lookup.
 */
package highlight;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointD;

import java.util.ArrayList;
import java.util.List;

import dataprovider.ChartProvider;
import datasets.ChartDataSet;

@SuppressWarnings("rawtypes")
public class  ChartHighlighter<T extends ChartProvider> implements Highlighter {

    public final ChartProvider chart;
    /**
     * Reused by each getHighlightsAtXValue call, so a returned list is overwritten by the next
     * lookup and must not be kept.
     */
    public final ArrayList highlightBuffer = new ArrayList<>();

    public ChartHighlighter(ChartProvider chart) {
        this.chart = chart;
    }

    @Override
    public Highlight getHighlight(float x, float y) {

        MPPointD pos = chart.getTransformer(YAxis.AxisDependency.LEFT).c(x, y);
        float xVal = (float) pos.b;
        // The point comes from a pool and is returned right after its b field is copied, so pos
        // must not be read after this line.
        MPPointD.recycleInstance(pos);

        return getHighlightForCurrentX(xVal, x, y);
    }

    public BarLineScatterCandleBubbleData getChartData() {
        return chart.getData();
    }

    /**
     * Smallest vertical pixel gap between yPx and the highlights on the given axis;
     * Float.MAX_VALUE when none use that axis.
     */
    public static float getMinDistance(List<Highlight> highlights, float yPx, YAxis.AxisDependency axis) {
        float distance__ = Float.MAX_VALUE;
        for (int i = 0; i < highlights.size(); i++) {
            Highlight highl = highlights.get(i);
            if (highl.axis == axis) {
                float cDistance = Math.abs(highl.yPx - yPx);
                if (cDistance < distance__) {
                    distance__ = cDistance;
                }
            }
        }
        return distance__;
    }

    /**
     * Euclidean pixel distance; for (0,0) and (3,4) it gives 5.
     */
    public float getDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    public final Highlight getHighlightForCurrentX(float xVal, float xPx, float yPx) {
        List<Highlight> closestValues = getHighlightsAtXValue(xVal, xPx, yPx);
        if (closestValues.isEmpty()) {
            return null;
        }

        float leftDistance = getMinDistance(closestValues, yPx, YAxis.AxisDependency.LEFT);
        float rightDistance = getMinDistance(closestValues, yPx, YAxis.AxisDependency.RIGHT);

        // Ties go to RIGHT: with both distances 5, RIGHT is chosen; with only left-axis
        // highlights, the right distance is Float.MAX_VALUE and LEFT wins.
        YAxis.AxisDependency axis = leftDistance < rightDistance ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT;

        Highlight closest = null;
        // Starting at the chart's maximum highlight distance means candidates farther away are
        // ignored, and null is returned if none is nearer.
        float distance = chart.getMaxHighlightDistance();
        for (int i = 0; i < closestValues.size(); i++) {

            Highlight h = closestValues.get(i);

            if (h.axis == axis) {

                float cDistance = getDistance(xPx, yPx, h.xPx, h.yPx);

                if (cDistance < distance) {
                    closest = h;
                    distance = cDistance;
                }
            }
        }
        return closest;
    }

    public ArrayList getHighlightsAtXValue(float xVal, float x, float y) {

        highlightBuffer.clear();

        ChartData data = getChartData();

        // With no chart data the cleared, empty buffer is returned.
        if (data == null)
            return highlightBuffer;

        for (int i = 0, dataSetCount = data.d(); i < dataSetCount; i++) {
            ChartDataSet dataSet = data.getDataSetByIndex(i);

            if (!dataSet.isHighlightEnabled())
                continue;

            List<Highlight> highlights = buildHighlights(dataSet, i, xVal);
            highlightBuffer.addAll(highlights);
        }

        return highlightBuffer;
    }

    public ArrayList buildHighlights(ChartDataSet dataSet, int dataSetIndex, float xVal) {
        DataSet.Rounding rounding = DataSet.Rounding.CLOSEST;

        ArrayList highlights = new ArrayList<>();

        // If no entry matches xVal exactly, the entry found with CLOSEST rounding and NaN as the
        // second argument is used, and all entries sharing its b value are taken.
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
            // Each entry is mapped through the transformer of its data set's axis, and the pixel
            // coordinates are stored in the highlight with the data set index and axis.
            MPPointD pixels = chart.getTransformer(dataSet.getAxis()).a(e.b(), e.a());

            Highlight highlight = new Highlight(e.b(), e.a(), (float) pixels.b, (float) pixels.c, dataSetIndex, dataSet.getAxis());
            highlights.add(highlight);
        }
        return highlights;
    }
}
