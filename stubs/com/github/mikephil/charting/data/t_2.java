// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry
// here): a small working radar chart with only the members the app calls. t_2 is the R8 name of RadarData.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class t_2 extends ChartData {
    public t_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public t_2(List sets) {
        i = sets == null ? new ArrayList() : sets;
        a();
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
