package listener;

import com.belmevex.mytest.data.my_model.model_chart.Viewport;

/**
 * Viewport listener of a chart nobody watches: changes are ignored.
 */
public class EmptyViewportChangeListener {
    public void onViewportChanged(Viewport viewport) {
    }
}
