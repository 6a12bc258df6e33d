/*
 * Binds the fragment's two views: each id is looked up as a required view, cast to its widget
 * type, and stored straight into the target field. ButterKnife.bind in onCreateView constructs it.
 */
package com.belmevex.mytest.activity.online_test.fragment.part_test_jlpt;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import butterknife.internal.Utils;

public class JLPTPartTab3_ViewBinding implements Unbinder {
  public JLPTPartTab3_ViewBinding(JLPTPartTab3 target, View source) {
    // Throws if the id is missing or the view has another type, and the exception message names
    // the field.
    target.layout_content = Utils.castView(Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'", FrameLayout.class);
    target.pb_loading = Utils.castView(Utils.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
  }

  /**
   * Nothing to release: the views went straight into the target and no listener view is kept.
   */
  @Override
  public void unbind() {
  }
}
