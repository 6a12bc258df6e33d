/*
 * Command whose mode selects one of three camera-screen actions on CameraActivity. Mode 0 is the
 * back-press action: it swaps the detect screen back to a fresh CameraFragment, or finishes the
 * activity. Mode 1 shows the premium dialog for the camera dictionary limit and gives the dialog a
 * new mode 2 command to run. Every other mode calls the activity's own showPremiumDialog with the
 * same limit key.
 */
package com.belmevex.mytest.activity.dict;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.enums.EnumDialogPremium;
import com.belmevex.mytest.fragment.dict.camera.CameraFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;

import app.callback2.Command;
import app.callback2.TextCallback;

public final class CameraActionRunnable implements Command {
    public final int mode;
    public final CameraActivity activity;

    public CameraActionRunnable(CameraActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void execute() {
        switch (mode) {
            case 0:
                // detectShown is true while DetectFragment is on screen. Clearing it after the
                // swap means the next back press finishes the activity. This repeats the onDismiss
                // logic of CameraActivity's cameraListener.
                if (activity.detectShown) {
                    TextCallback cameraListener = activity.cameraListener;
                    CameraFragment cameraFragment = new CameraFragment();
                    cameraFragment.setArguments(new Bundle());
                    // The new fragment reports back through the activity's shared listener, so a
                    // later capture opens DetectFragment again.
                    cameraFragment.processor = cameraListener;
                    FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();

                    beginTransaction.replace(R.id.frame_layout, cameraFragment, null);
                    beginTransaction.commit();

                    activity.detectShown = false;
                } else {
                    activity.finish();
                }
                break;

            case 1:
                CameraActivity target = activity;
                // The mode 2 command passed here ends up in the default branch below, which calls
                // the activity's showPremiumDialog.
                DialogHelper.showPremiumDialog(
                        target,
                        "limit_camera_dict",
                        target.appHelper.getLevel(),
                        new CameraActionRunnable(target, 2),
                        new androidx.media3.exoplayer.image.c_2(26),
                        null,
                        EnumDialogPremium.OTHER);
                break;

            default:
                activity.showPremiumDialog(
                        "limit_camera_dict",
                        null);
                break;
        }
    }
}
