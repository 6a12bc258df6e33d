/*
 * Pie chart highlighter that turns the slice index found by the polar base into a highlight for
 * the entry at that index, using the touch point as its pixel position and data set index 0.
 */
package highlight;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.f_2;

import datasets.ChartDataSet;

public class PieHighlighter extends PolarHighlighter<PieChart> {

    @SuppressWarnings("unused")
    protected PieHighlighter() {
        super(null);
    }

    @Override
    public final Highlight getHighlightAt(float touchX, float touchY, int index) {
        ChartDataSet pieChartData = ((PieChart) chart).getData().j();
        f_2 entry = pieChartData.getEntryForIndex(index);

        return new Highlight(index, entry.a(), touchX, touchY, 0, pieChartData.getAxis());
    }
}
