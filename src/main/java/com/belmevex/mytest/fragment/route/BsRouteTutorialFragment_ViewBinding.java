/*
 * Connects BsRouteTutorialFragment to its layout: the constructor finds each required view under
 * source, stores the pager, dots indicator, content layout and the previous and next buttons in
 * the target's fields, and sends clicks on previous, next and close to target.action(View). It
 * also loads two button backgrounds from the source view's context. ButterKnife's required-view
 * helpers throw if an id is missing or the view has the wrong type. The three clicked views are
 * kept so unbind can take their listeners off again.
 */
package com.belmevex.mytest.fragment.route;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.jinqiu.view.scaleviewpager.ScaleViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class BsRouteTutorialFragment_ViewBinding implements Unbinder {
  /**
   * Views that hold click listeners, kept for unbind: view2 is btn_previous, view3 is btn_next,
   * view4 is btn_close.
   */
  public final View view2;
  public final View view3;
  public final View view4;

  @androidx.annotation.UiThread
  public BsRouteTutorialFragment_ViewBinding(final BsRouteTutorialFragment target, View source) {
    target.scaleViewPager = Utils.findRequiredViewAsType(source, R.id.scale_view_pager, "field 'scaleViewPager'", ScaleViewPager.class);
    target.dotsIndicator = Utils.castView(Utils.findRequiredView(source, R.id.dots_indicator, "field 'dotsIndicator'"), R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    target.layout_content = Utils.castView(Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btn_previous' and method 'action'");
    target.btn_previous = Utils.castView(view, R.id.btn_previous, "field 'btn_previous'", CardView.class);
    this.view2 = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, so a double tap
    // calls action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.action(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'action'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", CardView.class);
    this.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.action(v);
      }
    });
    // btn_close is only wired for clicks, and no field on the target holds it.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'action'");
    this.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.action(v);
      }
    });
    Context context = source.getContext();
    // Field names and drawable ids differ: bg_button_green_2 gets bg_button_normal and
    // bg_button_gray_3 gets bg_button_gray.
    target.bg_button_green_2 = ContextCompat.getDrawable(context, R.drawable.bg_button_normal);
    target.bg_button_gray_3 = ContextCompat.getDrawable(context, R.drawable.bg_button_gray);
  }

  @Override
  public void unbind() {
    // Only the listeners are removed; the fields set on the target keep their views.
    this.view2.setOnClickListener(null);
    this.view3.setOnClickListener(null);
    this.view4.setOnClickListener(null);
  }
}
