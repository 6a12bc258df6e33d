/*
 * Reacts to in-app update install states for a MainActivity. A downloaded update is completed
 * through the activity's update manager. An installed or failed update unregisters the activity's
 * update listener, so no further states arrive here. A failed update first asks the settings
 * fragment, when present, to show the new-version notice. Each step is skipped while the activity
 * field it needs is null.
 */
package com.belmevex.mytest.activity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

public final class AppUpdateStateListener implements com.google.android.play.core.install.InstallStateUpdatedListener {
    public final MainActivity activity;
    
    public AppUpdateStateListener(MainActivity mA) {
        activity = mA;
    }

    @Override
    public final void onStateUpdate(InstallState state_obj) {
        InstallState installState = state_obj;
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            if (activity.appUpdateManager != null) {
                activity.appUpdateManager.completeUpdate();
            }
        }

        if (installState.installStatus() == InstallStatus.INSTALLED) {
            if (activity.appUpdateManager != null) {
                activity.appUpdateManager.unregisterListener(activity.updateListener);
            }
        }

        if (installState.installStatus() == InstallStatus.FAILED) {
            if (activity.settingFragment != null) {
                activity.settingFragment.showNewVersion();
            }

            if (activity.appUpdateManager != null) {
                activity.appUpdateManager.unregisterListener(activity.updateListener);
            }
        }
    }
}
