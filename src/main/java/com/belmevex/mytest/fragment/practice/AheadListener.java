package com.belmevex.mytest.fragment.practice;

import android.view.View;
import w5.b_2;

/**
 * Sends the ahead button's click to fragment.action; the passed view identifies which button
 * fired.
 */
public final class AheadListener extends b_2
{
        public final PracticeQuestionFragment fragment;

        public AheadListener(PracticeQuestionFragment fragment) {
          this.fragment = fragment;
        }

        @Override
        public final void a(View view) {
          fragment.action(view);
        }
    }
