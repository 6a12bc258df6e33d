package com.belmevex.mytest.fragment.practice;

import android.view.View;
import w5.b_2;

/**
 * Sends the skip button's click to fragment.action; the passed view identifies which button fired.
 */
public final class SkipListener extends b_2
{
        public final PracticeQuestionFragment fragment;

        public SkipListener(PracticeQuestionFragment fragment) {
          this.fragment = fragment;
        }

        @Override
        public final void a(View view) {
          fragment.action(view);
        }
    }
