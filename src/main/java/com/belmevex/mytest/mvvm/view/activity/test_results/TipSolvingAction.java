/*
 * Deferred command for the tip-solving screen, chosen by kind. Kind 0 opens the premium dialog
 * through DialogHelper with the key "tip_click_kind" and the activity's level, passing a new
 * kind-1 action as the command. Any other kind calls the activity's own showPremiumDialog with the
 * same key.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import androidx.annotation.NonNull;

import com.belmevex.mytest.data.enums.EnumDialogPremium;
import com.belmevex.mytest.utils.helper.DialogHelper;

import app.callback2.Command;

public final class TipSolvingAction implements Command {
    public final int kind;
    @NonNull
    public final TipSolvingProblemActivity activity;

    public TipSolvingAction(@NonNull TipSolvingProblemActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0: {
                final TipSolvingProblemActivity activity = this.activity;
                {
                    // The kind-1 action handed to the dialog is itself a Command, so whatever
                    // DialogHelper runs with it leads back to the activity's showPremiumDialog.
                    DialogHelper.showPremiumDialog(
                            activity,
                            "tip_click_kind",
                            activity.level,
                            new TipSolvingAction(activity, 1),
                            null,
                            null,
                            EnumDialogPremium.OTHER
                    );
                }
                break;
            }
            default: {
                activity.showPremiumDialog(
                        "tip_click_kind",
                        null
                );
                break;
            }
        }
    }
}
