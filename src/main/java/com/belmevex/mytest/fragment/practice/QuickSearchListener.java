package com.belmevex.mytest.fragment.practice;

import android.view.View;
import w5.b_2;

/**
 * Sends the quick search panel's click to fragment.action; the passed view identifies the source.
 */
public final class QuickSearchListener extends b_2
{
        public final PracticeQuestionFragment fragment;

        public QuickSearchListener(PracticeQuestionFragment fragment) {
          this.fragment = fragment;
        }

        @Override
        public final void a(View view) {
          fragment.action(view);
        }
    }
