/*
 * Base for pie and radar highlighters: getHighlight rejects touches whose computed dist value
 * exceeds the chart radius, converts the touch to an angle, turns the angle into an index, and
 * hands valid indexes to the subclass's getHighlightAt.
 */
package highlight;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.PieRadarChartBase;

import java.util.ArrayList;

public abstract class PolarHighlighter<T extends PieRadarChartBase> implements Highlighter {

    public final PieRadarChartBase chart;
    public final ArrayList highlightBuffer = new ArrayList<>();

    public PolarHighlighter(PieRadarChartBase chart) {
        this.chart = chart;
    }

    @Override
    public final Highlight getHighlight(float touchX, float touchY) {
        PieRadarChartBase chart = this.chart;
        float dist = chart.o(touchX, touchY);

        if (dist > chart.getRadius()) {
            return null;
        }

        float angle = chart.p(touchX, touchY);

        if (chart instanceof PieChart) {
            angle /= 1.0F;
        }

        int index = chart.q(angle);

        // Indexes below zero or at or above the entry count return null; with 5 entries, index 5
        // is rejected.
        if (index < 0 || index >= chart.getData().g().getEntryCount()) { return null; }
        else { return getHighlightAt(touchX, touchY, index); }
    }

    public abstract Highlight getHighlightAt(float touchX, float touchY, int index);
}
