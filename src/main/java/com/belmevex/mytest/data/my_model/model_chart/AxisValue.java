package com.belmevex.mytest.data.my_model.model_chart;

/**
 * One labelled position on a chart axis, in value units.
 */
public class AxisValue {
    public float value;

    public AxisValue(float value) {
        this.value = value;
    }
}
