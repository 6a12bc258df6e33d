/*
 * Handles an index picked from a popup list on the note creation screen, and every branch
 * dismisses the popup first. In mode 0 the index is applied directly as the editor's line width.
 * Any other mode treats the index as an image source: it opens the gallery or the camera when the
 * needed permissions are granted, and asks for them when they are not.
 */
package com.belmevex.mytest.activity.take_note;

import android.widget.PopupWindow;

import androidx.core.app.ActivityCompat;

import app.callback2.IndexChangeListener;

public final class PermissionPickerListener implements IndexChangeListener {
    public final int mode;

    public final CreateTakeNoteActivity activity;

    public final PopupWindow popup;

    public PermissionPickerListener(CreateTakeNoteActivity activity, PopupWindow popupWindow, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.popup = popupWindow;
    }

    @Override
    public final void onIndexChange(int index) {
        switch (mode) {
            case 0:
                PopupWindow popWindow = popup;
                CreateTakeNoteActivity activity = this.activity;

                popWindow.dismiss();
                activity.binding.editor.setWidthLine(index, null);
                return;
            default:
                PopupWindow popupWindow = popup;
                CreateTakeNoteActivity activity2 = this.activity;
                popupWindow.dismiss();
                // 1: pick from gallery, 0: take a photo
                if (index == 1) {
                    // A result of 0 is PackageManager.PERMISSION_GRANTED.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(activity2, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                        activity2.openGallery();
                    } else {
                        // Request code 1 marks the gallery request and 2 the camera request, so
                        // the activity's permission result handler can tell them apart. An index
                        // other than 0 or 1 does nothing after the dismiss.
                        ActivityCompat.requestPermissions(activity2, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                    }
                } else if (index == 0) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(activity2, "android.permission.CAMERA") == 0
                            && androidx.core.content.ContextCompat.checkSelfPermission(activity2, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        activity2.openCamera();
                    } else {
                        ActivityCompat.requestPermissions(activity2, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                    }
                }
                return;
        }
    }
}
