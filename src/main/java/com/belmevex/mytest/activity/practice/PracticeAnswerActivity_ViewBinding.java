/*
 * Fills PracticeAnswerActivity's bound fields for the views found in source. It then resolves four
 * colours and three strings through source's context. ButterKnife's findRequiredView throws when
 * an id is not found, and castView throws when the view has another type. The quoted descriptions
 * only serve as the text of those errors. No listeners are attached here, since the activity sets
 * the back button's listener itself. unbind is empty, so every field keeps its reference
 * afterwards.
 */
package com.belmevex.mytest.activity.practice;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.google.android.material.tabs.TabLayout;

public class PracticeAnswerActivity_ViewBinding implements Unbinder {
  @UiThread
  public PracticeAnswerActivity_ViewBinding(PracticeAnswerActivity target, View source) {
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.btn_back = Utils.castView(Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back'"), R.id.btn_back, "field 'btn_back'", ImageView.class);
    target.layout_content = Utils.castView(Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.tab_layout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'"), R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'view_pager'"), R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.containerAdView = Utils.castView(Utils.findRequiredView(source, R.id.containerAdView, "field 'containerAdView'"), R.id.containerAdView, "field 'containerAdView'", LinearLayout.class);

    // Colours and strings resolve against the view's context, so they follow that context's theme
    // and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorTextBlack = ContextCompat.getColor(context, R.color.color_text_black);
    target.colorGreen = ContextCompat.getColor(context, R.color.color_green);
    target.colorGray = ContextCompat.getColor(context, R.color.color_gray);
    target.colorRed = ContextCompat.getColor(context, R.color.color_red);
    target.all = res.getString(R.string.all);
    target.choose_incorrect = res.getString(R.string.choose_incorrect);
    target.choose_correct = res.getString(R.string.choose_correct);
  }

  @Override
  public void unbind() {
  }
}
