/*
 * Debounced listener on btn_skip; the view is not stored on the fragment, so action receives it
 * only through this doClick call.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class SkipListener extends DebouncingOnClickListener
{
        public final PracticeQuestionFragment fragment;

        public SkipListener(PracticeQuestionFragment fragment) {
          this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
          fragment.action(view);
        }
    }
