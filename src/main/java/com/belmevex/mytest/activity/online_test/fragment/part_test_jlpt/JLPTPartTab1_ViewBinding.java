/*
 * Connects JLPTPartTab1 to its inflated fragment_jlptpart1 layout. The constructor writes the
 * content frame and the progress bar into the fragment's fields, and keeps the same instance for
 * unbind.
 */
package com.belmevex.mytest.activity.online_test.fragment.part_test_jlpt;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

/**
 * Binds the two required views; a missing id or wrong type fails at bind time. unbind clears both
 * fields.
 */
public class JLPTPartTab1_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment whose fields were set.
   */
  private final JLPTPartTab1 target;

  public JLPTPartTab1_ViewBinding(final JLPTPartTab1 target, View source) {
    this.target = target;
    // Both ids must exist in the layout that onCreateView binds, or binding throws.
    target.layout_content = Utils.castView(Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'", FrameLayout.class);
    target.pb_loading = Utils.castView(Utils.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    target.layout_content = null;
    target.pb_loading = null;
  }
}
