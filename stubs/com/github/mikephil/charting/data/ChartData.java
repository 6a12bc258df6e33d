// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry
// here): a small working radar chart with only the members the app calls. ChartData,
// with the R8 fields the decompiled code sets: a = yMax, b = yMin, c = xMax, d = xMin, e/f = left
// axis max/min, g/h = right axis max/min, i = the data sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartData {
    public float a = -Float.MAX_VALUE;
    public float b = Float.MAX_VALUE;
    public float c = -Float.MAX_VALUE;
    public float d = Float.MAX_VALUE;
    public float e = -Float.MAX_VALUE;
    public float f = Float.MAX_VALUE;
    public float g = -Float.MAX_VALUE;
    public float h = Float.MAX_VALUE;
    @SuppressWarnings("rawtypes")
    public List i = new ArrayList();

    /** calcMinMax over every set. */
    public void calcMinMax() {
        a = -Float.MAX_VALUE;
        b = Float.MAX_VALUE;
        c = -Float.MAX_VALUE;
        d = Float.MAX_VALUE;
        if (i == null) return;
        for (Object set : i) {
            calcMinMax(set);
        }
        e = a;
        f = b;
        g = a;
        h = b;
    }

    /** calcMinMax(set): widens the ranges to hold the set's values. */
    public void calcMinMax(Object set) {
        if (!(set instanceof IRadarDataSet)) return;
        IRadarDataSet s = (IRadarDataSet) set;
        for (int n = 0; n < s.getEntryCount(); n++) {
            float y = s.getEntryForIndex(n).getY();
            if (y > a) a = y;
            if (y < b) b = y;
            if (n > c) c = n;
            if (n < d) d = n;
        }
    }

    public int getDataSetCount() {
        return i == null ? 0 : i.size();
    }

    public float getYMin() {
        return b;
    }

    public float getYMax() {
        return a;
    }

    /** The radar sets, in order. */
    public List<IRadarDataSet> radarSets() {
        List<IRadarDataSet> sets = new ArrayList<>();
        if (i != null) {
            for (Object set : i) {
                if (set instanceof IRadarDataSet) sets.add((IRadarDataSet) set);
            }
        }
        return sets;
    }
}
