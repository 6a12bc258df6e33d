/*
 * Fills a RecommendAdapter.ViewHolder with five views found by id in its row layout, plus three
 * colors and seven drawables read through the row's context. The adapter later uses these
 * drawables to paint the icon background and progress bar for each score band. unbind clears the
 * target reference first, so a second call throws, and it resets only the five view fields.
 */
package com.belmevex.mytest.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class RecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.ViewHolder target;

  public RecommendAdapter$ViewHolder_ViewBinding(RecommendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if item_recommend lacks the id or the view has a different class, so a
    // layout change that drops or retypes any of these five views fails as soon as the holder is
    // created.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.pb_recommend = Utils.findRequiredViewAsType(source, R.id.pb_recommend, "field 'pb_recommend'", ProgressBar.class);
    target.iv_recommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'iv_recommend'", ImageView.class);
    target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    target.iv_lock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'iv_lock'", ImageView.class);
    // Colors and drawables are resolved against the context of the row view itself, once per
    // holder, so each holder gets its own Drawable instances to assign as backgrounds.
    Context context = source.getContext();
    target.colorRed_3 = ContextCompat.getColor(context, R.color.colorRed_3);
    target.colorGreen_3 = ContextCompat.getColor(context, R.color.colorGreen_3);
    target.colorYellow_3 = ContextCompat.getColor(context, R.color.colorYellow);
    target.bg_button_red_6 = ContextCompat.getDrawable(context, R.drawable.bg_button_red_9);
    target.bg_button_green_6 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_25);
    target.bg_button_yellow_4 = ContextCompat.getDrawable(context, R.drawable.bg_button_yellow_19);
    target.bg_button_gray_3 = ContextCompat.getDrawable(context, R.drawable.bg_button_gray_19);
    target.bg_progress_bar_red = ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_red);
    target.bg_progress_bar_green = ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_green);
    target.bg_progress_bar_yellow = ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_yellow);
  }

  @Override
  public void unbind() {
    RecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields makes any repeated unbind hit the null check above
    // rather than clearing fields twice.
    this.target = null;

    target.content = null;
    target.pb_recommend = null;
    target.iv_recommend = null;
    target.tv_recommend = null;
    target.iv_lock = null;
  }
}
