// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry
// here): a small working radar chart with only the members the app calls. RadarData.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class RadarData extends ChartData {
    public RadarData() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public RadarData(List sets) {
        i = sets == null ? new ArrayList() : sets;
        calcMinMax();
    }

    /** The most entries any set holds: the spoke count. */
    public int getMaxEntryCount() {
        int max = 0;
        for (com.github.mikephil.charting.interfaces.datasets.IRadarDataSet set : radarSets()) {
            max = Math.max(max, set.getEntryCount());
        }
        return max;
    }
}
