/*
 * Connects JLPTTestOneFragment's viewPager to the view with id view_pager_4;
 * findRequiredViewAsType throws when that view is missing or of another type. unbind clears the
 * field once, and later calls do nothing because target is already null.
 */
package com.belmevex.mytest.fragment.home.new_exam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;

import androidx.annotation.UiThread;

public class JLPTTestOneFragment_ViewBinding implements Unbinder {
  private JLPTTestOneFragment target;

  @UiThread
  public JLPTTestOneFragment_ViewBinding(JLPTTestOneFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_4, "field \'viewPager\'", Custom2ViewPager.class);
  }

  public void unbind() {
    JLPTTestOneFragment target = this.target;
    if (target != null) {
      this.target = null;
      target.viewPager = null;
    }
  }
}
