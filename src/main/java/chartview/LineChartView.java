package chartview;

import android.content.Context;
import android.util.AttributeSet;

import com.belmevex.mytest.data.my_model.model_chart.LineChartData;

import chart.ChartView;

/**
 * A chart of lines. Until data is set it shows LineChartData's placeholder line.
 */
public class LineChartView extends ChartView {
    public LineChartView(Context context) {
        this(context, null, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Null shows the placeholder line. The renderer recomputes the value range at once.
     */
    public final void setLineChartData(LineChartData data) {
        this.data = data == null ? LineChartData.generateDummyData() : data;
        if (renderer != null) {
            renderer.onChartDataChanged();
        }
        postInvalidateOnAnimation();
    }
}
