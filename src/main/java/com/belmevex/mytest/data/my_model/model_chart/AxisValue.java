package com.belmevex.mytest.data.my_model.model_chart;

/**
 * One labelled position on a chart axis, in value units.
 */
public class AxisValue {
    public float value;

    // Text shown instead of the number; null shows the number.
    public char[] label;

    public AxisValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public char[] getLabelAsChars() {
        return label;
    }
}
