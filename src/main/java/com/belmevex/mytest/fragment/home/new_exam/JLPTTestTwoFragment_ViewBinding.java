/*
 * Fills the fragment's pager and loading-bar fields from the inflated layout when the binding is
 * created.
 */
package com.belmevex.mytest.fragment.home.new_exam;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;

public class JLPTTestTwoFragment_ViewBinding implements Unbinder {
  /**
   * Each lookup throws, naming the field, if the view is missing or has another type; the target
   * itself isn't stored.
   */
  public JLPTTestTwoFragment_ViewBinding(JLPTTestTwoFragment target, View source) {
    target.viewPager = Utils.castView(
        Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"),
        R.id.viewPager, "field 'viewPager'", Custom2ViewPager.class);
    target.pb_loading = Utils.castView(
        Utils.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"),
        R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
  }

  /**
   * Nothing to release: the views went straight into the target and no listener view is kept.
   */
  @Override
  public void unbind() {
  }
}
