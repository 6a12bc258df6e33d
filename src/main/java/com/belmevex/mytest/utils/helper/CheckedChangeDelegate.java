package com.belmevex.mytest.utils.helper;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import java.util.ArrayList;

/**
 * orientation 0 treats target as the shared list of checked boxes. Any other value (a Chip's own
 * hook) does nothing.
 */
public final class CheckedChangeDelegate implements CompoundButton.OnCheckedChangeListener {

    public final Object target;
    public final int orientation;

    public CheckedChangeDelegate(Object target, int orientation) {
        this.target = target;
        this.orientation = orientation;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean remember) {
        switch (this.orientation) {
            case 0:
                AppCompatCheckBox checkBox = (AppCompatCheckBox) btn;

                ArrayList<AppCompatCheckBox> checkBoxes = (ArrayList<AppCompatCheckBox>) target;

                if (remember) {
                    // At most two boxes stay checked. setChecked(false) on a third fires this
                    // listener again with false, and that remove does nothing because the box was
                    // never added.
                    if (checkBoxes.size() < 2) {
                        checkBoxes.add(checkBox);
                    } else {
                        checkBox.setChecked(false);
                    }
                } else {
                    checkBoxes.remove(checkBox);
                }
                break;
            default:

                // Any other orientation is a Chip's own change hook. The Chip calls its internal
                // and user listeners itself from setChecked, so nothing is forwarded here.
                break;
        }
    }
}
