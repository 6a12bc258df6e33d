package com.belmevex.mytest.fragment.practice;

import android.view.View;
import w5.b_2;

/**
 * Sends the close button's click to fragment.action; the passed view identifies which button
 * fired.
 */
public final class CloseExListener extends b_2
{
        public final PracticeQuestionFragment fragment;

        public CloseExListener(PracticeQuestionFragment fragment) {
          this.fragment = fragment;
        }

        @Override
        public final void a(View view) {
          fragment.action(view);
        }
    }
