// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry
// here): a small working radar chart with only the members the app calls. AxisBase, with the R8 field names the
// decompiled code sets: g = value formatter, o = label count, p = force labels, s = draw labels,
// x = custom minimum set, y = custom maximum set, z = maximum, A = minimum, B = range.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public ValueFormatter g;
    public int o = 6;
    public boolean p = false;
    public boolean s = true;
    public boolean x = false;
    public boolean y = false;
    public float z = 0f;
    public float A = 0f;
    public float B = 0f;

    public ValueFormatter getValueFormatter() {
        return g;
    }

    public void setAxisMinimum(float min) {
        x = true;
        A = min;
        B = Math.abs(z - min);
    }

    public void setAxisMaximum(float max) {
        y = true;
        z = max;
        B = Math.abs(max - A);
    }

    /** Fits the range to the data unless a custom end was set. */
    public void calculate(float dataMin, float dataMax) {
        float min = x ? A : dataMin;
        float max = y ? z : dataMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        A = min;
        z = max;
        B = Math.abs(max - min);
    }
}
