package com.belmevex.mytest.data.my_model.model_chart;

/**
 * The selected point of a chart: line index and point index, both -1 while nothing is selected.
 */
public class SelectedValue {
    public int firstIndex = -1;
    public int secondIndex = -1;

    public final void set(int firstIndex, int secondIndex) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    public final void clear() {
        set(-1, -1);
    }

    public final boolean isSet() {
        return firstIndex >= 0 && secondIndex >= 0;
    }
}
