/*
 * Rebuilds the AmGhep fragment's top and bottom play-button rows and paces its line playback
 * through direct access to the fragment's fields. onIndexChange takes a button width, clears both
 * rows and adds six buttons split between them, each wired to startPlayback. execute reposts
 * advanceRunnable after 200 ms while a line is active, and removes it when playback is idle or the
 * activity is finishing.
 */
package com.belmevex.mytest.fragment.beginner.alphabet;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.callback2.Command;
import app.callback2.IndexChangeListener;

import com.belmevex.mytest.utils.helper.DialogHelper;

public final class AmGhepAudioController implements IndexChangeListener, Command {
    public final AmGhepFragment fragment;

    public AmGhepAudioController(AmGhepFragment fragment) { this.fragment = fragment; }

    @Override
    public void onIndexChange(int index) {
        AmGhepFragment f = fragment;
        // Without an activity there is nothing to scale against, so the rows are left as they are.
        if (f.getActivity() != null) {
            // Fall back to a default button width
            if (index == 0)
                index = 187;
            int gap = (int) DialogHelper.scaleDimension(2, f.getActivity());
            int padding = (int) DialogHelper.scaleDimension(5, f.getActivity());
            // Both rows are emptied first so a second call replaces the buttons rather than
            // appending to them.
            f.line_audio_top.removeAllViews();
            f.line_audio_bottom.removeAllViews();
            // i = 0,2,4 become top children 0 to 2, and i = 1,3,5 become bottom children 0 to 2.
            for (int i = 0; i < 6; i++) {
                ImageView imageView = new ImageView(f.getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(index, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(0, 0, gap, gap);
                imageView.setPadding(0, padding, 0, padding);
                imageView.setLayoutParams(layoutParams);
                imageView.setBackgroundColor(f.themeMode == 0 ? f.colorWhite : Color.parseColor("#2C2C2E"));
                imageView.setImageDrawable(f.ic_play_alphabet);
                if (i % 2 == 0) {
                    f.line_audio_top.addView(imageView);
                } else {
                    f.line_audio_bottom.addView(imageView);
                }
            }

            for (int i = 0; i < f.line_audio_top.getChildCount(); i++) {
                // An effectively final copy for the lambda, equal to the child index inside its
                // own row.
                int index2 = i;
                f.line_audio_top.getChildAt(index2).setOnClickListener(view -> f.startPlayback(f.line_audio_top, 1, index2));
            }

            for (int i = 0; i < f.line_audio_bottom.getChildCount(); i++) {
                int index2 = i;
                f.line_audio_bottom.getChildAt(index2).setOnClickListener(view -> f.startPlayback(f.line_audio_bottom, 3, index2));
            }
        }
    }

    @Override
    public void execute() {
        AmGhepFragment f = fragment;
        // Cancels when playDirection, playRow and playPosition are all -1 or the activity is
        // finishing; otherwise the next step is queued.
        if (!(f.playDirection == -1 && f.playRow == -1 && f.playPosition == -1 || f.getActivity() != null && f.getActivity().isFinishing())) {
            f.handler.postDelayed(f.advanceRunnable, 200);
        } else {
            f.handler.removeCallbacks(f.advanceRunnable);
        }
    }
}
