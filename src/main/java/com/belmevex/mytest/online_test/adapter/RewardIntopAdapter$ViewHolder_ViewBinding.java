/*
 * Wires a RewardIntopAdapter.ViewHolder to its row view. The constructor looks up three TextViews
 * by id, failing if any is missing or of the wrong type, and loads three rank drawables and two
 * strings from the view's context. unbind releases the three TextViews and works only once per
 * binding.
 */
package com.belmevex.mytest.online_test.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class RewardIntopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected and
   * rejected.
   */
  private RewardIntopAdapter.ViewHolder target;

  @UiThread
  public RewardIntopAdapter$ViewHolder_ViewBinding(RewardIntopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_icon_top = Utils.findRequiredViewAsType(source, R.id.tv_icon_top, "field 'tv_icon_top'", TextView.class);
    target.tv_top_name = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tv_top_name'", TextView.class);
    target.tv_top_point = Utils.findRequiredViewAsType(source, R.id.tv_top_point, "field 'tv_top_point'", TextView.class);
    // Drawables and strings are resolved against the row view's own context, so they follow that
    // context's resources and theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.ic_top_1 = ContextCompat.getDrawable(context, R.drawable.ic_top_1);
    target.ic_top_2 = ContextCompat.getDrawable(context, R.drawable.ic_top_2);
    target.ic_top_3 = ContextCompat.getDrawable(context, R.drawable.ic_top_3);
    target.score = res.getString(R.string.score);
    target.you = res.getString(R.string.you);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardIntopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the binding counts as spent even though the
    // drawables and strings stay on the holder.
    this.target = null;

    target.tv_icon_top = null;
    target.tv_top_name = null;
    target.tv_top_point = null;
  }
}
