/*
 * Highlighter for combined charts that gathers candidates from every data object held by the
 * combined data. Bar data is delegated to a separate BarHighlighter working on the raw touch
 * pixels, other data is scanned per data set with buildHighlights, and each highlight is tagged
 * with the index of its data object.
 */
package highlight;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.ChartData;

import java.util.ArrayList;
import java.util.List;

import dataprovider.CombinedDataProvider;
import datasets.ChartDataSet;

@SuppressWarnings("rawtypes")
public class  CombinedHighlighter extends ChartHighlighter<CombinedDataProvider> implements Highlighter {

    public final BarHighlighter barHighlighter;

    public CombinedHighlighter(CombinedChart chart, CombinedChart barChart) {
        super(chart);
        // Left null when the bar chart has no bar data, in which case bar data goes through the
        // generic data-set loop below.
        barHighlighter = barChart.getBarData() == null ? null : new BarHighlighter(barChart);
    }

    @Override
    public final ArrayList getHighlightsAtXValue(float xVal, float x, float y) {

        highlightBuffer.clear();

        // all data objects held by the combined data
        List dataObjects = ((CombinedDataProvider) chart).getCombinedData().getAllData();

        for (int i = 0; i < dataObjects.size(); i++) {
            ChartData data = (ChartData) dataObjects.get(i);

            if (barHighlighter != null && data instanceof BarData) {
                // The bar highlighter has its own buffer, so this call does not clear
                // highlightBuffer while it is being filled.
                Highlight h = barHighlighter.getHighlight(x, y);
                if (h != null) {
                    // dataIndex records the position in the data list, e.g. 1 when bar data is the
                    // second object.
                    h.dataIndex = i;
                    highlightBuffer.add(h);
                }
            } else {

                for (int j = 0, dataSetCount = data.d(); j < dataSetCount; j++) {
                    ChartDataSet dataSet = ((BarLineScatterCandleBubbleData) dataObjects.get(i)).getDataSetByIndex(j);

                    if (dataSet.isHighlightEnabled()) {
                        List<Highlight> highlights = buildHighlights(dataSet, j, xVal);
                        for (Highlight high : highlights) {
                            high.dataIndex = i;
                            highlightBuffer.add(high);
                        }
                    }
                }
            }
        }

        return highlightBuffer;
    }
}
