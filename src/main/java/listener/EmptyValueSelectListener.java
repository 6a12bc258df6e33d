package listener;

import com.belmevex.mytest.data.my_model.model_chart.PointValue;

/**
 * Point selection listener of a chart nobody watches: selections are ignored.
 */
public class EmptyValueSelectListener {
    public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
    }

    public void onValueDeselected() {
    }
}
