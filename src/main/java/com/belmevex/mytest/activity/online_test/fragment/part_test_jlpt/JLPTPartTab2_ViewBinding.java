/*
 * Binds the fragment's content frame and loading bar from the inflated root and copies four string
 * resources into its fields. Utils.findRequiredView makes binding fail when either view id is
 * missing from the layout.
 */
package com.belmevex.mytest.activity.online_test.fragment.part_test_jlpt;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import butterknife.internal.Utils;

public class JLPTPartTab2_ViewBinding implements Unbinder {
  public JLPTPartTab2_ViewBinding(JLPTPartTab2 target, View source) {
    target.layout_content = Utils.castView(Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'", FrameLayout.class);
    target.pb_loading = Utils.castView(Utils.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);

    // The strings are read through the source view's context, so they follow that context's locale
    // and configuration.
    Resources res = source.getContext().getResources();
    target.questionText = res.getString(R.string.question);
    target.correct_answer = res.getString(R.string.correct_answer);
    target.language = res.getString(R.string.language);
    target.explainText = res.getString(R.string.explain);
  }

  /**
   * Nothing to release: the views went straight into the target and no listener view is kept.
   */
  @Override
  public void unbind() {
  }
}
