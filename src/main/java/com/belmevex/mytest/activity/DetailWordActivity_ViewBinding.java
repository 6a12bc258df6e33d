/*
 * Fills DetailWordActivity's annotated fields. The constructor finds each required view by id
 * under the source view, which is the window's decor view by default, and reads the colors and
 * strings through that view's Context. unbind nulls the five view fields and the stored target,
 * while the resource-backed colors and strings keep their values.
 */
package com.belmevex.mytest.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.google.android.material.tabs.TabLayout;

public class DetailWordActivity_ViewBinding implements Unbinder {
  private DetailWordActivity target;

  @UiThread
  public DetailWordActivity_ViewBinding(DetailWordActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be set
    // or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailWordActivity_ViewBinding(DetailWordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.containerAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'containerAdView'", LinearLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorTextGray = ContextCompat.getColor(context, R.color.colorGray);
    target.colorTextDefault = ContextCompat.getColor(context, R.color.colorTextBlack);
    target.kanji = res.getString(R.string.kanji);
    target.wordTitle = res.getString(R.string.word);
    target.sentence = res.getString(R.string.sentence);
    target.image = res.getString(R.string.image);
    // language is later compared with "zh-CN" and "zh-TW" to pick the tab layout.
    target.language = res.getString(R.string.language);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailWordActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.title_toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.containerAdView = null;
  }
}
