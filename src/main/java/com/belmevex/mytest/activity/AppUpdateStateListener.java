package com.belmevex.mytest.activity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Reacts to install state changes for MainActivity. Statuses other than DOWNLOADED, INSTALLED and
 * FAILED are ignored.
 */
public final class AppUpdateStateListener implements com.google.android.play.core.install.b_2 {
    public final MainActivity activity;
    
    public AppUpdateStateListener(MainActivity mA) {
        activity = mA;
    }

    @Override
    public final void a(Object state_obj) {
        InstallState installState = (InstallState) state_obj;
        // Each status is checked on its own. appUpdateManager and settingFragment may be null, so
        // every call is guarded.
        if (installState.c() == InstallStatus.DOWNLOADED) {
            if (activity.appUpdateManager != null) {
                activity.appUpdateManager.b();
            }
        }

        if (installState.c() == InstallStatus.INSTALLED) {
            if (activity.appUpdateManager != null) {
                activity.appUpdateManager.a(activity.updateListener);
            }
        }

        if (installState.c() == InstallStatus.FAILED) {
            if (activity.settingFragment != null) {
                activity.settingFragment.showNewVersion();
            }

            if (activity.appUpdateManager != null) {
                activity.appUpdateManager.a(activity.updateListener);
            }
        }
    }
}
