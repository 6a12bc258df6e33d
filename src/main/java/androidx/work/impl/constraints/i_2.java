package androidx.work.impl.constraints;

import android.os.Build;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

// R8 copy of WorkManager's WorkConstraintsTracker, named by the hub (app.dispatch2.TaskRunner type 0).
// Answers from the served trackers whether the constraints of a work spec hold now.
public final class i_2 {
    private final Trackers trackers;

    public i_2(Trackers trackers) {
        this.trackers = trackers;
    }

    /** True when every constraint of spec holds now (charging, battery and storage not low, network). */
    public boolean a(WorkSpec spec) {
        Constraints constraints = spec.constraints;
        if (constraints.requiresCharging()
                && !Boolean.TRUE.equals(trackers.getBatteryChargingTracker().getInitialState())) {
            return false;
        }
        if (constraints.requiresBatteryNotLow()
                && !Boolean.TRUE.equals(trackers.getBatteryNotLowTracker().getInitialState())) {
            return false;
        }
        if (constraints.requiresStorageNotLow()
                && !Boolean.TRUE.equals(trackers.getStorageNotLowTracker().getInitialState())) {
            return false;
        }
        NetworkType networkType = constraints.getRequiredNetworkType();
        if (networkType == null || networkType == NetworkType.NOT_REQUIRED) {
            return true;
        }
        NetworkState network = trackers.getNetworkStateTracker().getInitialState();
        if (network == null || !network.isConnected()) {
            return false;
        }
        switch (networkType) {
            case UNMETERED:
            case TEMPORARILY_UNMETERED:
                return !network.isMetered();
            case NOT_ROAMING:
                return network.isNotRoaming();
            case METERED:
                return network.isMetered();
            default:
                // CONNECTED: from API 26 the network must also be validated.
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || network.isValidated();
        }
    }

    /** The trackers whose changes can change the answer of a. */
    @SuppressWarnings("unchecked")
    List<ConstraintTracker<Object>> b() {
        List<ConstraintTracker<Object>> list = new ArrayList<>();
        list.add((ConstraintTracker<Object>) (ConstraintTracker<?>) trackers.getBatteryChargingTracker());
        list.add((ConstraintTracker<Object>) (ConstraintTracker<?>) trackers.getBatteryNotLowTracker());
        list.add((ConstraintTracker<Object>) (ConstraintTracker<?>) trackers.getStorageNotLowTracker());
        list.add((ConstraintTracker<Object>) (ConstraintTracker<?>) trackers.getNetworkStateTracker());
        return list;
    }
}
