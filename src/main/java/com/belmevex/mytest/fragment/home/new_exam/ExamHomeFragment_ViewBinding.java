/*
 * Fills ExamHomeFragment's fields when ButterKnife.bind creates it: first the exam RecyclerView,
 * then the five level titles read from the source view's resources.
 */
package com.belmevex.mytest.fragment.home.new_exam;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

import com.belmevex.mytest.R;

public class ExamHomeFragment_ViewBinding implements Unbinder {


  @Keep2
  public ExamHomeFragment_ViewBinding(ExamHomeFragment target, View source) {
    // Throws if rv_tests is missing or is not a RecyclerView, so showTutorial and
    // applyBottomPadding only meet null before bind runs.
    target.rv_tests = Utils.findRequiredViewAsType(source, R.id.rv_tests, "field 'rv_tests'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.beginner = res.getString(R.string.beginner);
    target.basic_japanese = res.getString(R.string.basic_japanese);
    target.welcome_japan = res.getString(R.string.welcome_japan);
    target.you_professional = res.getString(R.string.you_professional);
    target.senpai = res.getString(R.string.senpai);
  }

  /**
   * Nothing to release: the views went straight into the target and no listener view is kept.
   */
  @Override
  public void unbind() {
  }
}
