/*
 * Carries the landscape, dark mode, zoom and text size values captured by its creator. When
 * executed, it hands them to a PracticeSettingsSyncRunnable scheduled 200 ms later, which compares
 * them with the current settings. Executing it twice schedules two separate syncs.
 */
package com.belmevex.mytest.activity.practice;

import android.os.Handler;
import android.os.Looper;

import app.callback2.Command;

public final class PracticeDelayedTask implements Command {
    public final PracticeUpgradeActivity
            activity;
    public final boolean landscape;
    public final boolean darkMode;
    public final int zoom;
    public final int textSize;

    public PracticeDelayedTask(
            PracticeUpgradeActivity activity,
            boolean landscape,
            boolean darkMode,
            int zoom,
            int textSize) {
        this.activity = activity;
        this.landscape = landscape;
        this.darkMode = darkMode;
        this.zoom = zoom;
        this.textSize = textSize;
    }

    @Override
    public final void execute() {
        int i = PracticeUpgradeActivity.INITIAL_INDEX;
        // A Handler bound to the main looper makes the sync run on the UI thread, whatever thread
        // calls execute.
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        new PracticeSettingsSyncRunnable(
                                this.activity,
                                this.landscape,
                                this.darkMode,
                                this.zoom,
                                this.textSize),
                        200L);
    }
}
