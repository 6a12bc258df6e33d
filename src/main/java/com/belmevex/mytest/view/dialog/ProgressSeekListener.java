/*
 * Keeps the BsDisplayFragment font size label, the shared value array and the stored font size in
 * step with the seek bar on every progress change.
 */
package com.belmevex.mytest.view.dialog;

import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.belmevex.mytest.utils.helper.PreferenceHelper;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BsDisplayFragment dialog;
    public final int[] values;
    public final PreferenceHelper settings;

    public ProgressSeekListener(final BsDisplayFragment dialog, final int[] values, final PreferenceHelper settings) {
        this.dialog = dialog;
        this.values = values;
        this.settings = settings;
    }

    @Override
    public final void onProgressChanged(@NonNull final SeekBar seekBar, final int progress, final boolean fromUser) {
        // fromUser is not checked, so progress set in code, as StepperClickListener does, also
        // lands here and stores the same value again. For example, progress 7 shows as "17".
        this.values[0] = progress;
        dialog.binding.tvFontSize.setText(String.valueOf(this.values[0] + 10));
        this.settings.setFontSize(this.values[0]);
    }

    @Override
    public final void onStartTrackingTouch(@NonNull final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(@NonNull final SeekBar seekBar) {
    }
}
