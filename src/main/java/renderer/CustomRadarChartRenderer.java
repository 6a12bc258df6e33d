package renderer;

import com.belmevex.mytest.mvvm.view.activity.DetailedResultsActivity;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.renderer.RadarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The radar renderer of the detailed results screen: it draws the web, the user's and the average
 * series and the axis labels as the chart's own renderer does, and keeps the screen it draws for.
 */
public class CustomRadarChartRenderer extends RadarChartRenderer {
    /** The results screen that set this renderer on its chart. */
    public DetailedResultsActivity activity;

    public CustomRadarChartRenderer(RadarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
