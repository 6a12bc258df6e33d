/*
 * Hand-written ButterKnife binding for RouteLoadEvaluateFragment. It looks up the layout, text,
 * image, animation and close views, assigns them into the fragment, and sends clicks on the title,
 * content, character and close views to action(). unbind has an empty body, so the fields and
 * listeners stay as they are.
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

public class RouteLoadEvaluateFragment_ViewBinding implements Unbinder {
  /**
   * The four clickable views kept by this binding; the empty unbind does not read them.
   */
  public final View viewTitle;
  public final View viewContent;
  public final View viewCharacter;
  public final View viewClose;

  /**
   * Unlike the data fragment's binding, no reference to the fragment is stored here.
   */
  public RouteLoadEvaluateFragment_ViewBinding(RouteLoadEvaluateFragment fragment, View view) {

    // Each required lookup fails with its quoted description if the layout lacks the id.
    fragment.layout_route_data = Utils.findRequiredViewAsType(view, R.id.layout_route_data, "field 'layout_route_data'", RelativeLayout.class);
    View btn_title = Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title' and method 'action'");
    fragment.tv_title = Utils.castView(btn_title, R.id.tv_title, "field 'tv_title'", TextView.class);
    viewTitle = btn_title;
    // Debounced so that rapid repeat taps do not send several question requests.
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
    // The animation view is bound without a click listener.
    fragment.lottie_view = Utils.castView(Utils.findRequiredView(view, R.id.lottie_view, "field 'lottie_view'"), R.id.lottie_view, "field 'lottie_view'", LottieAnimationView.class);
    // The close button also routes to action(), whose close case plays a click animation before
    // acting.
    View btn_btn_close = Utils.findRequiredView(view, R.id.btn_close, "field 'btn_close' and method 'action'");
    fragment.btn_close = Utils.castView(btn_btn_close, R.id.btn_close, "field 'btn_close'", ImageView.class);
    viewClose = btn_btn_close;
    btn_btn_close.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        fragment.action(view);
      }
    });

    Context context = view.getContext();
    // The reload hint is resolved once from the inflated view's context.
    fragment.tap_to_reload = context.getResources().getString(R.string.tap_to_reload);
  }

  /**
   * Does nothing: fields and listeners set by the constructor stay in place.
   */
  @Override
  public void unbind() {}
}
