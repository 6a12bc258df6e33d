/*
 * Debounced listener on btn_reload; once the base class accepts a click, doClick forwards the view
 * to the stored fragment's action method.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class ReloadListener extends DebouncingOnClickListener
{
        public final PracticeQuestionFragment fragment;

        public ReloadListener(PracticeQuestionFragment fragment) {
          this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
          fragment.action(view);
        }
    }
