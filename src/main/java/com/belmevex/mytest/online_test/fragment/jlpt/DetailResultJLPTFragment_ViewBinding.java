/*
 * Binds the result screen's view pager and tab layout to DetailResultJLPTFragment's fields and
 * reads three colors from the source view's context into it. A missing view or a view of the wrong
 * type fails when the constructor runs. unbind nulls only the two view fields, leaves the colors
 * in place, and throws if called a second time.
 */
package com.belmevex.mytest.online_test.fragment.jlpt;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class DetailResultJLPTFragment_ViewBinding implements Unbinder {
  private DetailResultJLPTFragment target;

  public DetailResultJLPTFragment_ViewBinding(DetailResultJLPTFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);

    Context context = source.getContext();
    target.colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
    target.colorAccentNight = ContextCompat.getColor(context, R.color.colorAccentNight);
    target.colorWhite = ContextCompat.getColor(context, android.R.color.white);
  }

  @Override
  public void unbind() {
    DetailResultJLPTFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.viewPager = null;
    target.tab_layout = null;
  }
}
