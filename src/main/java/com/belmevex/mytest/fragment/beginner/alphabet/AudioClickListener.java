/*
 * Forwards a click on an alphabet audio button to VoicedFragment.togglePlayback, passing the row
 * layout, a row code and the button's position within that row.
 */
package com.belmevex.mytest.fragment.beginner.alphabet;

import android.view.View;

public final class AudioClickListener implements View.OnClickListener {
    public final int clickMode;//0: audio_right, 1: audio_top_, 2: audio_bottom_
    public final VoicedFragment fragment;
    public final int position;

    public AudioClickListener(VoicedFragment fragment, int position, int clickMode) {
        this.clickMode = clickMode;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // clickMode and the row code passed on differ: mode 0 uses line_audio_right with code 2,
        // mode 1 uses the top row with code 1, and any other mode, including 2, uses the bottom
        // row with code 3.
        switch (clickMode) {
            case 0:
                fragment.togglePlayback(fragment.line_audio_right, 2, this.position);
                break;
            case 1:
                fragment.togglePlayback(fragment.line_audio_top, 1, this.position);
                break;
            default:
                fragment.togglePlayback(fragment.line_audio_bottom, 3, this.position);
                break;
        }
    }
}
