/*
 * Binds the fragment's pager and loading bar from its inflated layout and clears them again on
 * unbind.
 */
package com.belmevex.mytest.fragment.home.new_exam;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;

public class JLPTTestThreeFragment_ViewBinding implements Unbinder {
  private JLPTTestThreeFragment target;

  /**
   * Both views are required: a missing id or a view of another type throws during binding, naming
   * the field.
   */
  public JLPTTestThreeFragment_ViewBinding(JLPTTestThreeFragment target, View source) {
    this.target = target;
    target.viewPager = Utils.castView(
        Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"),
        R.id.viewPager, "field 'viewPager'", Custom2ViewPager.class);
    target.pb_loading = Utils.castView(
        Utils.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"),
        R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
  }

  /**
   * Clears the bound views from the target so the destroyed view hierarchy can be released.
   */
  @Override
  public void unbind() {
    JLPTTestThreeFragment target = this.target;
    // A second unbind returns at once, since the first one dropped the target.
    if (target == null) return;
    this.target = null;

    target.viewPager = null;
    target.pb_loading = null;
  }
}
