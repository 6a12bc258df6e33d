/*
 * Finds the four views of a ViewHolder_2 row in its inflated layout by resource id, stores them in
 * the holder's fields, and loads four drawables through the row view's context. The constructor
 * does all the binding at once. After that, unbind may be called only once: it clears just the
 * view fields and leaves the drawables in place.
 */
package com.belmevex.mytest.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class RecommendAdapter$ViewHolder_2_ViewBinding implements Unbinder {
  private RecommendAdapter.ViewHolder_2 target;

  public RecommendAdapter$ViewHolder_2_ViewBinding(RecommendAdapter.ViewHolder_2 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, so item_recommend_2 must hold all four ids with these types.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.iv_recommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'iv_recommend'", ImageView.class);
    target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    target.iv_lock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'iv_lock'", ImageView.class);
    Context context = source.getContext();
    target.bg_button_green_5 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_25);
    target.bg_button_gray_3 = ContextCompat.getDrawable(context, R.drawable.bg_button_gray_19);
    target.bg_button_gray_8 = ContextCompat.getDrawable(context, R.drawable.bg_button_gray_8);
    target.bg_button_green_9 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_9);
  }

  @Override
  public void unbind() {
    RecommendAdapter.ViewHolder_2 target = this.target;
    // The target reference is dropped before the fields are cleared, so a second unbind reaches
    // this check and throws instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.iv_recommend = null;
    target.tv_recommend = null;
    target.iv_lock = null;
  }
}
