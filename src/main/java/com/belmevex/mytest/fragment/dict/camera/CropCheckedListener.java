/*
 * Reacts to the crop switch of a DetectFragment by flipping its cropEnabled flag and applying the
 * resulting mode.
 */
package com.belmevex.mytest.fragment.dict.camera;

import android.widget.CompoundButton;

public final class CropCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DetectFragment fragment;

    public CropCheckedListener(DetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is not read, and the new state comes from flipping the current flag.
        fragment.cropEnabled = !fragment.cropEnabled;
        fragment.setCropMode(fragment.cropEnabled);
    }
}
