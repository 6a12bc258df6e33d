package com.belmevex.mytest.fragment.practice;

import android.view.View;
import w5.b_2;

/**
 * Sends the search button's click to fragment.action; only the passed view tells it apart from
 * other buttons.
 */
public final class SearchQuickSearchListener extends b_2
{
        public final PracticeQuestionFragment fragment;

        public SearchQuickSearchListener(PracticeQuestionFragment fragment) {
          this.fragment = fragment;
        }

        @Override
        public final void a(View view) {
          fragment.action(view);
        }
    }
