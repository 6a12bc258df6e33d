package androidx.camera.core.impl;

import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.data.theory.Units;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.ProcessCorrect;
import com.belmevex.mytest.view.chartsview.util.CustomBarChartV2;

import java.util.Comparator;

/**
 * The app's list orders, one per case id (the build put this class in this package; it is app
 * code, not part of the camera library).
 */
public final class q0_2 implements Comparator<Object> {
    public final int caseId;

    public q0_2(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (caseId) {
            case 6:
                // Mina units in their lesson sequence.
                return Double.compare(((Units) first).getSequences(), ((Units) second).getSequences());
            case 7:
            case 11:
                // Practice items, least progress first.
                return Integer.compare(((DataJSONObject.Item) first).getProgress(), ((DataJSONObject.Item) second).getProgress());
            case 8:
                // Ranking entries, newest result first; entries without a result go last.
                return Long.compare(resultTime(second), resultTime(first));
            case 9:
                // Chart bars in day order.
                return ((CustomBarChartV2.BarItem) first).label.compareTo(((CustomBarChartV2.BarItem) second).label);
            case 10:
                // Progress entries by level.
                return Integer.compare(((ProcessCorrect) first).getLevel(), ((ProcessCorrect) second).getLevel());
            default:
                throw new IllegalStateException("Unknown order " + caseId);
        }
    }

    private static long resultTime(Object user) {
        JsonResultPostSyncTest.User entry = (JsonResultPostSyncTest.User) user;
        if (entry == null || entry.getResult() == null) {
            return Long.MIN_VALUE;
        }
        return entry.getResult().getTime();
    }
}
