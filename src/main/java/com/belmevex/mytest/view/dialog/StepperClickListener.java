/*
 * Moves the BsDisplayFragment font size down by one in mode 0 and up by one in any other mode,
 * within 0 to 20. Each step updates the seek bar, the label and the stored size. It shares its
 * value array with ProgressSeekListener.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import com.belmevex.mytest.utils.helper.PreferenceHelper;

public final class StepperClickListener implements View.OnClickListener {
    public final int mode;
    public final BsDisplayFragment dialog;
    public final int[] values;
    public final PreferenceHelper settings;

    public StepperClickListener(final BsDisplayFragment dialog, final int[] values, final PreferenceHelper settings, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.values = values;
        this.settings = settings;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                // At 0 a decrease does nothing; from 5 it goes to 4, and the label shows "14".
                if (values[0] > 0) {
                    values[0]--;
                    // setProgress also fires ProgressSeekListener, which writes the same value to
                    // the label and settings again.
                    dialog.binding.seekBarFontSize.setProgress(values[0]);
                    dialog.binding.tvFontSize.setText(values[0] + 10 + "");
                    settings.setFontSize(values[0]);
                }
                return;
            default:
                // The bound 20 matches the seek bar maximum set in bindSettings, so an increase at
                // 20 does nothing.
                if (values[0] < 20) {
                    values[0]++;
                    dialog.binding.seekBarFontSize.setProgress(values[0]);
                    dialog.binding.tvFontSize.setText(values[0] + 10 + "");
                    settings.setFontSize(values[0]);
                }
        }
    }
}
