/*
 * Hand-written ButterKnife binding for RouteLoadDataFragment. It assigns each required view into
 * the fragment's fields and keeps the clickable views so their listeners can be removed later.
 */
package com.belmevex.mytest.fragment.route;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.belmevex.mytest.R;

/**
 * Binds RouteLoadDataFragment's views and sends clicks on the title, content and character to
 * action(). unbind clears the fragment's view fields and the click listeners.
 */
public class RouteLoadDataFragment_ViewBinding implements Unbinder {
  /**
   * These three views are kept only so unbind can clear their listeners after the fragment's
   * fields are nulled.
   */
  public final View viewTitle;
  public final View viewContent;
  public final View viewCharacter;
  /**
   * Set to null by the first unbind, so any later call returns at the guard.
   */
  private RouteLoadDataFragment target;

  public RouteLoadDataFragment_ViewBinding(RouteLoadDataFragment fragment, View view) {
    target = fragment;

    // findRequiredViewAsType fails with the quoted description if the layout lacks this id, so a
    // layout change surfaces here at bind time.
    fragment.layout_route_data = Utils.findRequiredViewAsType(view, R.id.layout_route_data, "field 'layout_route_data'", RelativeLayout.class);
    View btn_title = Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title' and method 'action'");
    fragment.tv_title = Utils.castView(btn_title, R.id.tv_title, "field 'tv_title'", TextView.class);
    viewTitle = btn_title;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // start two reloads.
    btn_title.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        fragment.action(view);
      }
    });
    View btn_content = Utils.findRequiredView(view, R.id.tv_content, "field 'tv_content' and method 'action'");
    fragment.tv_content = Utils.castView(btn_content, R.id.tv_content, "field 'tv_content'", TextView.class);
    viewContent = btn_content;
    btn_content.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        fragment.action(view);
      }
    });
    View btn_character = Utils.findRequiredView(view, R.id.iv_character, "field 'iv_character' and method 'action'");
    fragment.iv_character = Utils.castView(btn_character, R.id.iv_character, "field 'iv_character'", ImageView.class);
    viewCharacter = btn_character;
    btn_character.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        fragment.action(view);
      }
    });
    // The animation view gets no click listener; only the error views trigger a reload.
    fragment.lottie_view = Utils.castView(Utils.findRequiredView(view, R.id.lottie_view, "field 'lottie_view'"), R.id.lottie_view, "field 'lottie_view'", LottieAnimationView.class);
    Context context = view.getContext();
    // Resolved once at bind time from the inflated view's context.
    fragment.tap_to_reload = context.getResources().getString(R.string.tap_to_reload);
  }

  @Override
  public void unbind() {
    RouteLoadDataFragment fragment = target;
    if (fragment == null) return;
    target = null;
    fragment.layout_route_data = null;
    fragment.tv_title = null;
    fragment.tv_content = null;
    fragment.iv_character = null;
    fragment.lottie_view = null;
    // Listeners are removed after the fields are nulled; layout_route_data is cleared but
    // tap_to_reload is left as it is.
    viewTitle.setOnClickListener(null);
    viewContent.setOnClickListener(null);
    viewCharacter.setOnClickListener(null);
  }
}
