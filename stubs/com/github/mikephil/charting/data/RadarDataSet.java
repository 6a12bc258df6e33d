// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry
// here): a small working radar chart with only the members the app calls. RadarDataSet,
// with the R8 fields the decompiled code sets: a = colors (line), b = value colors, j = draw values,
// u/v = draw vertical/horizontal highlight lines, x = fill colour, y = fill drawable,
// z = fill alpha, A = line width (px), B = draw filled, C = highlight circle shown,
// D = highlight circle fill colour, E = its stroke colour, I = its stroke width.
// computeMinMax() = calcMinMax() (the y and x ranges of all entries), computeAxisRange() =
// calcMinMaxY over the whole x range (every spoke of a radar chart is shown).
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.List;

public class RadarDataSet implements IRadarDataSet {
    public List<Integer> a = new ArrayList<>();
    public List<Integer> b = new ArrayList<>();
    public boolean j = true;
    public boolean u = true;
    public boolean v = true;
    public int x = Color.rgb(140, 234, 255);
    public Drawable y;
    public int z = 85;
    public float A = 2.5f;
    public boolean B = false;
    public boolean C = false;
    public int D = Color.WHITE;
    public int E = Color.TRANSPARENT;
    public float I = 2.0f;
    public String label = "DataSet";

    private final List<RadarEntry> entries = new ArrayList<>();
    private float yMax = -Float.MAX_VALUE;
    private float yMin = Float.MAX_VALUE;
    private float xMax = -Float.MAX_VALUE;
    private float xMin = Float.MAX_VALUE;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public RadarDataSet(List values) {
        this(values, "DataSet");
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public RadarDataSet(List values, String label) {
        if (values != null) {
            for (Object value : values) {
                if (value instanceof RadarEntry) entries.add((RadarEntry) value);
            }
        }
        this.label = label;
        a.add(Color.rgb(140, 234, 255));
        b.add(Color.BLACK);
        computeMinMax();
    }

    /** calcMinMax: the y range and the x (spoke index) range of all entries. */
    public void computeMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (int n = 0; n < entries.size(); n++) {
            float y = entries.get(n).getY();
            if (y > yMax) yMax = y;
            if (y < yMin) yMin = y;
            if (n > xMax) xMax = n;
            if (n < xMin) xMin = n;
        }
    }

    /** calcMinMaxY(xMin, xMax): the y range of the entries whose index lies in the x range. */
    public void computeAxisRange() {
        if (entries.isEmpty()) return;
        float from = xMin, to = xMax;
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        for (int n = 0; n < entries.size(); n++) {
            if (n < from || n > to) continue;
            float y = entries.get(n).getY();
            if (y > yMax) yMax = y;
            if (y < yMin) yMin = y;
        }
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public List<RadarEntry> getEntries() {
        return entries;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public RadarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    public int getColor() {
        return a == null || a.isEmpty() ? Color.BLACK : a.get(0);
    }

    public int getValueTextColor() {
        return b == null || b.isEmpty() ? Color.BLACK : b.get(0);
    }
}
