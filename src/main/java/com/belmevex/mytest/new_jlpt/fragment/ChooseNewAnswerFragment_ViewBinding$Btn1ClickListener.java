/*
 * Forwards a click on btn_1 to ChooseNewAnswerFragment.action, passing the clicked view along. It
 * extends ButterKnife's DebouncingOnClickListener, which calls doClick and ignores a further click
 * arriving before clicks are re-enabled.
 */
package com.belmevex.mytest.new_jlpt.fragment;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.internal.DebouncingOnClickListener;

public final class ChooseNewAnswerFragment_ViewBinding$Btn1ClickListener extends DebouncingOnClickListener {
  @NonNull
  public final ChooseNewAnswerFragment fragment;

  public ChooseNewAnswerFragment_ViewBinding$Btn1ClickListener(
    @NonNull ChooseNewAnswerFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View clickView) {
    fragment.action(clickView);
  }
}
