/*
 * Binds RouteEntranceActivity's views from a source view. Each field receives its required view
 * cast to its type, and the three error views also get debouncing listeners that call action. The
 * tap-to-reload string is read from the source's resources. unbind clears the target's view fields
 * and may run only once.
 */
package com.belmevex.mytest.activity.route;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.belmevex.mytest.R;

import annotation.Keep2;

public class RouteEntranceActivity_ViewBinding implements Unbinder {
  /** The bound target, cleared by unbind. */
  private RouteEntranceActivity boundTarget;

  /**
   * The three clickable error views are held here as well as in the target's fields, and unbind
   * does not clear these references.
   */
  public final View viewContentError;

  public final View viewTitleError;

  public final View viewErrorIcon;

  @Keep2
  public RouteEntranceActivity_ViewBinding(final RouteEntranceActivity target, View source) {
    this.boundTarget = target;
    target.containerAdView = Utils.findRequiredViewAsType(source, R.id.containerAdView, "field 'containerAdView'", LinearLayout.class);
    target.frame_layout = Utils.castView(Utils.findRequiredView(source, R.id.frame_layout, "field 'frame_layout'"), R.id.frame_layout, "field 'frame_layout'", RelativeLayout.class);
    target.frame_entrance = Utils.castView(Utils.findRequiredView(source, R.id.frame_entrance, "field 'frame_entrance'"), R.id.frame_entrance, "field 'frame_entrance'", FrameLayout.class);
    target.layout_loading_route_gif = Utils.castView(Utils.findRequiredView(source, R.id.layout_loading_route_gif, "field 'layout_loading_route_gif'"), R.id.layout_loading_route_gif, "field 'layout_loading_route_gif'", RelativeLayout.class);
    // One local is reused for each clickable view because each is needed as the field value and as
    // the click listener's host.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_content_error_gif, "field 'tv_content_error_gif' and method 'action'");
    target.tv_content_error_gif = Utils.castView(view, R.id.tv_content_error_gif, "field 'tv_content_error_gif'", TextView.class);
    viewContentError = view;
    view.setOnClickListener(new ErrorContentClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_title_error_gif, "field 'tv_title_error_gif' and method 'action'");
    target.tv_title_error_gif = Utils.castView(view, R.id.tv_title_error_gif, "field 'tv_title_error_gif'", TextView.class);
    viewTitleError = view;
    view.setOnClickListener(new ErrorTitleClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_error_loading_gif, "field 'iv_error_loading_gif' and method 'action'");
    target.iv_error_loading_gif = Utils.castView(view, R.id.iv_error_loading_gif, "field 'iv_error_loading_gif'", ImageView.class);
    viewErrorIcon = view;
    view.setOnClickListener(new ErrorIconClickListener(target));
    target.lottie_view_error = Utils.castView(Utils.findRequiredView(source, R.id.lottie_view_error, "field 'lottie_view_error'"), R.id.lottie_view_error, "field 'lottie_view_error'", LottieAnimationView.class);
    // The string is resolved once at bind time, so the target keeps plain text, not a resource id.
    target.tap_to_reload = source.getContext().getResources().getString(R.string.tap_to_reload);
  }

  /**
   * Releases the bound views: the target's view fields are cleared. A second call throws, as
   * ButterKnife's generated bindings do.
   */
  @Override
  public void unbind() {
    RouteEntranceActivity target = this.boundTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The bound target is cleared before the fields, so a second call fails the null check above.
    this.boundTarget = null;
    target.containerAdView = null;
    target.frame_layout = null;
    target.frame_entrance = null;
    target.layout_loading_route_gif = null;
    target.tv_content_error_gif = null;
    target.tv_title_error_gif = null;
    target.iv_error_loading_gif = null;
    target.lottie_view_error = null;
  }
}
