package com.belmevex.mytest.fragment.practice;

import android.view.View;
import w5.b_2;

/**
 * Sends the tag line's click to fragment.action; the passed view identifies which view fired.
 */
public final class LineTagMaziiListener extends b_2
{
        public final PracticeQuestionFragment fragment;

        public LineTagMaziiListener(PracticeQuestionFragment fragment) {
          this.fragment = fragment;
        }

        @Override
        public final void a(View view) {
          fragment.action(view);
        }
    }
