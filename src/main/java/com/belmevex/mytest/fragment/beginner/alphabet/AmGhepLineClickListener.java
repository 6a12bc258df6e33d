/*
 * Sends a tap on a play button to AmGhepFragment.startPlayback for one of its three lines, keeping
 * the position given at construction.
 */
package com.belmevex.mytest.fragment.beginner.alphabet;

import android.view.View;

public final class AmGhepLineClickListener implements View.OnClickListener {
    public final int lineType;
    public final AmGhepFragment fragment;
    public final int position;

    /**
     * The third argument, not the second, is stored as lineType.
     */
    public AmGhepLineClickListener(AmGhepFragment fragment, int position, int index) {
        this.lineType = index;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // 0 is the right line with code 2, 1 the top line with code 1, and any other value the
        // bottom line with code 3.
        switch (lineType) {
            case 0:
                this.fragment.startPlayback(this.fragment.line_audio_right, 2, position);
                return;
            case 1:
                this.fragment.startPlayback(this.fragment.line_audio_top, 1, position);
                return;
            default:
                this.fragment.startPlayback(this.fragment.line_audio_bottom, 3, position);
        }
    }
}
