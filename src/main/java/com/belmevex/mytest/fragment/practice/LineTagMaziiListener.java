/*
 * Debounced click listener set on line_tag_mazii; doClick passes the clicked view unchanged to the
 * action method of the fragment held in its final field.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class LineTagMaziiListener extends DebouncingOnClickListener
{
        public final PracticeQuestionFragment fragment;

        public LineTagMaziiListener(PracticeQuestionFragment fragment) {
          this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
          fragment.action(view);
        }
    }
