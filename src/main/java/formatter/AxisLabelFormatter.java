package formatter;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

/**
 * Labels the axes of the results radar chart: the label at each axis index, empty past the end.
 */
public class AxisLabelFormatter extends IndexAxisValueFormatter {
    public AxisLabelFormatter(String[] labels) {
        super(labels);
    }
}
