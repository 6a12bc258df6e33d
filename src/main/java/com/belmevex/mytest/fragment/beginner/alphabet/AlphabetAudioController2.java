/*
 * Rebuilds two rows of play buttons and keeps a repeating playback step going for a
 * VoicedFragment, reading and writing that fragment's public fields directly. onIndexChange
 * empties line_audio_top and line_audio_bottom, adds ten image buttons split between them, and
 * gives each one an AudioClickListener that holds its row and its position in that row. execute
 * posts the fragment's advanceRunnable on the fragment's handler after 200 ms. It removes pending
 * posts instead when playDirection, playRow and currentPosition are all -1, or when the activity
 * is finishing.
 */
package com.belmevex.mytest.fragment.beginner.alphabet;

import android.graphics.Color;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belmevex.mytest.utils.helper.DialogHelper;

import app.callback2.Command;
import app.callback2.IndexChangeListener;

public final class AlphabetAudioController2 implements IndexChangeListener, Command {
    public final VoicedFragment fragment;

    public AlphabetAudioController2(VoicedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexChange(int index) {
        if (fragment.getActivity()==null) return;
        // a width of 0 falls back to the default button width
        int defaultWidth = index == 0 ? 187 : index;
        int marginDp = (int) DialogHelper.scaleDimension(2, fragment.getActivity());
        int paddingTopBottomDp = (int) DialogHelper.scaleDimension(5, fragment.getActivity());

        // Both rows are emptied first, so a repeated index change replaces the buttons instead of
        // appending ten more each time; the listener loops below rely on this.
        fragment.line_audio_top.removeAllViews();
        fragment.line_audio_bottom.removeAllViews();
        for (int i = 0; i < 10; i++) {
            ImageView button = new ImageView(fragment.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(defaultWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0,0,marginDp,marginDp);
            button.setPadding(0,paddingTopBottomDp,0,paddingTopBottomDp);
            button.setLayoutParams(layoutParams);
            button.setBackgroundColor(fragment.nightMode == 0
                    ? fragment.colorWhite
                    : Color.parseColor("#2C2C2E")
            );
            button.setImageDrawable(fragment.ic_play_alphabet);

            // Even i goes to the top row and odd i to the bottom, so each row gets five buttons:
            // the top row gets i = 0, 2, 4, 6, 8.
            if (i % 2 == 0)
                fragment.line_audio_top.addView(button);
            else
                fragment.line_audio_bottom.addView(button);
        }

        // Listeners are attached to every child now in each row, which holds only the buttons built
        // above. The position is the index within that row, not the creation index: button i=3
        // becomes bottom child 1.
        for (int i = 0; i < fragment.line_audio_top.getChildCount(); i++) {
            int finalI = i;
            fragment.line_audio_top.getChildAt(i).setOnClickListener(new AudioClickListener( fragment,finalI, 1));
        }
        for (int i = 0; i < fragment.line_audio_bottom.getChildCount(); i++) {
            int finalI = i;
            fragment.line_audio_bottom.getChildAt(i).setOnClickListener(new AudioClickListener( fragment,finalI, 2));
        }
    }

    @Override
    public void execute() {
        int direction = fragment.playDirection;
        Runnable runnable = fragment.advanceRunnable;
        Handler handler = fragment.handler;
        // && binds tighter than ||, so posts are cancelled when all three fields are -1, or when
        // an attached activity is finishing; with no activity attached, only the -1 check decides.
        if (direction == -1 && fragment.playRow == -1 && fragment.currentPosition == -1
                || fragment.getActivity() != null && fragment.getActivity().isFinishing()) {
            handler.removeCallbacks(runnable);
        } else {
            handler.postDelayed(runnable, 200);
        }
    }
}
