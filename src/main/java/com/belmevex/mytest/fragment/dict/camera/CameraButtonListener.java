/*
 * Handles the camera screen's buttons, with each instance bound to one CameraFragment and an
 * action code fixed at construction. Code 0 takes a picture, 1 cycles the flash mode, 2 dismisses
 * through the fragment's processor, and 3 or any other value runs the storage-permission check.
 */
package com.belmevex.mytest.fragment.dict.camera;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;

public final class CameraButtonListener implements View.OnClickListener {
    public final CameraFragment fragment;
    public final int action;

    public CameraButtonListener(CameraFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Any code outside 0 to 2 reaches the storage-permission check, the same as code 3.
        switch (action) {
            case 0: {
                if (fragment.cameraView != null) {
                    fragment.cameraView.takePicture();
                }
                fragment.getViewLifecycleOwner().getLifecycle();
                break;
            }
            case 1: {
                if (fragment.cameraView != null && fragment.getActivity() != null) {
                    // The index wraps around the flash modes, so with three modes index 2 becomes
                    // 0. The icon and the camera flash both read the new index, which keeps them
                    // in step.
                    fragment.flashModeIndex = (fragment.flashModeIndex + 1) % fragment.flashModes.length;
                    Glide.with(fragment.getActivity())
                            .load(fragment.flashIcons[fragment.flashModeIndex])
                            .apply(new RequestOptions().signature(AndroidResourceSignature.obtain(fragment.getActivity()))).into(fragment.btnFlash);
                    fragment.cameraView.setFlash(fragment.flashModes[fragment.flashModeIndex]);
                }
                break;
            }
            case 2: {
                if (fragment.processor != null) fragment.processor.onDismiss();
                break;
            }
            case 3: {
                fragment.checkStoragePermission();
                break;
            }
            default: {
                fragment.checkStoragePermission();
            }
        }

    }
}
