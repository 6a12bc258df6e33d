/*
 * Debounced listener on btn_play_audio that hands each accepted click's view to the fragment's
 * action method; rapid repeats are dropped by the ButterKnife base class.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class PlayAudioListener extends DebouncingOnClickListener
{
        public final PracticeQuestionFragment fragment;

        public PlayAudioListener(PracticeQuestionFragment fragment) {
          this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
          fragment.action(view);
        }
    }
