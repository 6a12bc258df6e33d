/*
 * Click handler whose viewType picks the action. 0 closes the QR exam overview, 1 opens the level
 * picker for it, and any other value closes the QR introduction screen. host must be the activity
 * matching viewType, since each branch casts it.
 */
package com.belmevex.mytest.activity.qr_exam;

import android.os.Bundle;
import android.view.View;

import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.view.dialog.LevelSelectDialog;

public final class QrExamClickListener implements View.OnClickListener {

    public final int viewType;
    public final BaseActivity host;

    public QrExamClickListener(BaseActivity host, int viewType) {
        this.viewType = viewType;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        BaseActivity host = this.host;
        switch (viewType) {
            case 0: {
                ((OverviewExamQrCodeActivity) host).finish();
                break;
            }
            case 1: {
                OverviewExamQrCodeActivity activity = (OverviewExamQrCodeActivity) host;
                int currentLevel = activity.level;
                // The dialog gets a QrExamCallbacks for the overview as its hostActivity, plus the
                // current level in its LEVEL argument.
                QrExamCallbacks callbacks = new QrExamCallbacks(activity);
                Bundle args = new Bundle();
                args.putInt("LEVEL", currentLevel);
                LevelSelectDialog dialog = new LevelSelectDialog();
                dialog.hostActivity = callbacks;
                dialog.setArguments(args);
                if (!dialog.isAdded()) {
                    dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
                }
                break;
            }
            default: {
                ((IntroduceQrCodeActivity) host).finish();
                break;
            }
        }
    }
}
