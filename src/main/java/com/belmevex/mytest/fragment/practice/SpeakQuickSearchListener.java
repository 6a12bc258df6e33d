/*
 * Handles clicks on btn_speak_quick_search, letting the ButterKnife base class drop rapid repeats
 * before forwarding the view to fragment.action.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class SpeakQuickSearchListener extends DebouncingOnClickListener
{
        public final PracticeQuestionFragment fragment;

        public SpeakQuickSearchListener(PracticeQuestionFragment fragment) {
          this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
          fragment.action(view);
        }
    }
