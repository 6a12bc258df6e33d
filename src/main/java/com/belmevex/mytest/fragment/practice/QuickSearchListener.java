/*
 * Routes debounced clicks on the quick_search container to the fragment's action method, passing
 * the clicked view so action can identify the control.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class QuickSearchListener extends DebouncingOnClickListener
{
        public final PracticeQuestionFragment fragment;

        public QuickSearchListener(PracticeQuestionFragment fragment) {
          this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
          fragment.action(view);
        }
    }
