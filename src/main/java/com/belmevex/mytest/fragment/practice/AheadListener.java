/*
 * Click handler that relies on ButterKnife's DebouncingOnClickListener to ignore rapid repeat
 * clicks, then hands the clicked view to the fragment's action method.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class AheadListener extends DebouncingOnClickListener
{
        public final PracticeQuestionFragment fragment;

        public AheadListener(PracticeQuestionFragment fragment) {
          this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
          fragment.action(view);
        }
    }
