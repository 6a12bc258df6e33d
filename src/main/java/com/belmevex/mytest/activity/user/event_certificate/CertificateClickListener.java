/*
 * Routes taps on the certificate screen's four controls by buttonId. Back closes the screen at
 * once. The certificate field opens the gallery picker, or first asks for permission to read
 * storage. Submit and cancel play a press animation and then run a CertificateCallback command: 1
 * submits and 3 skips. Request code 1 matches the check in onRequestPermissionsResult, which
 * launches the picker once permission is granted.
 */
package com.belmevex.mytest.activity.user.event_certificate;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class CertificateClickListener implements View.OnClickListener {
    // 0 = back, 1 = pick image, 2 = submit, anything else = cancel
    public final int buttonId;
    public final EventGetCertificateActivity activity;

    public CertificateClickListener(EventGetCertificateActivity activity, int buttonId) {
        this.buttonId = buttonId;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {

        // The case labels can be in any order, because a Java switch matches by value. Case 1
        // comes last, so it needs no break.
        switch (buttonId) {
            case 2:
                AnimationHelper.animateClick(view, new CertificateCallback(activity, 1), 0.98f);
                break;
            default:
                AnimationHelper.animateClick(view, new CertificateCallback(activity, 3), 0.98f);
                break;
            case 0:
                activity.finish();
                break;
            case 1:
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    activity.pickImageLauncher.launch(intent);

                }
                else ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }
}
