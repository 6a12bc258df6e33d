/*
 * Wraps a PracticeUpgradeActivity and an action code as a Command that runs later. Running it
 * either clears the permission-request flag or opens the quit dialog.
 */
package com.belmevex.mytest.activity.practice;

import app.callback2.Command;

public final class PracticeUpgradeAction implements Command {
    public final int action;
    public final PracticeUpgradeActivity activity;

    public PracticeUpgradeAction(PracticeUpgradeActivity practiceUpgradeActivity, int action) {
        this.action = action;
        this.activity = practiceUpgradeActivity;
    }

    @Override // app.callback2.Command
    public final void execute() {
        int action = this.action;
        PracticeUpgradeActivity practiceUpgradeActivity = this.activity;
        // Code 0 (permission dialog dismissed) clears isPermissionRequested; any other value is back.
        switch (action) {
            case 0:
                practiceUpgradeActivity.isPermissionRequested = false;
                return;
            default:
                // The quit dialog is opened through a static method that takes the activity.
                PracticeUpgradeActivity.showQuitDialog(practiceUpgradeActivity);
                return;
        }
    }
}
