/*
 * Links the fragment's pager and tab layout to their views in the inflated layout. It also
 * resolves the fragment's three color fields from resources through the view's context, and unbind
 * clears the two view fields again.
 */
package com.belmevex.mytest.new_jlpt.fragment;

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

    // Colors are resolved once here, against the configuration of this view's context, such as
    // night mode.
    Context context = source.getContext();
    target.colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
    target.colorAccentNight = ContextCompat.getColor(context, R.color.colorAccentNight);
    target.colorWhite = ContextCompat.getColor(context, android.R.color.white);
  }

  @Override
  public void unbind() {
    DetailResultJLPTFragment target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    // The color fields are plain ints holding no view references, so they are left as they are.
    target.tab_layout = null;
  }
}
