/*
 * Plays the shared click animation on the tapped view, then runs a callback built from the stored
 * scale, the constant 1 and the BottomSheetPaymentVn sheet.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ScaleClickListener implements View.OnClickListener{
    public final BottomSheetPaymentVn sheet;
    public final float scale;

    public ScaleClickListener(BottomSheetPaymentVn sheet, float scale) {
        this.sheet = sheet; this.scale = scale;
    }
    @Override
    public final void onClick(View v) {
        // A new callback object is created on each tap, so no state carries over between clicks.
        AnimationHelper.animateClick(v, new androidx.media3.exoplayer.analytics.i_2(scale, 1, sheet), 0.98F);
    }
}
