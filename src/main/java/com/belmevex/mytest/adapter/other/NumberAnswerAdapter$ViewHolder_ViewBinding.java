/*
 * Binds a NumberAnswerAdapter holder: two views by id, plus three colours and three drawables
 * resolved through ContextCompat from the item's context. The holder is kept so that unbind can
 * clear its view fields later. Colours and drawables stay on the holder, and the kept reference is
 * also what makes a repeated unbind detectable.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class NumberAnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /** The bound target, cleared by unbind. */
  private NumberAnswerAdapter.ViewHolder boundTarget;

  @Keep2
  public NumberAnswerAdapter$ViewHolder_ViewBinding(NumberAnswerAdapter.ViewHolder holder,
      View source) {
    this.boundTarget = holder;
    holder.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // view_selected is taken as a plain View without a cast, so any view type under that id is
    // accepted.
    holder.view_selected = Utils.findRequiredView(source, R.id.view_selected, "field 'view_selected'");
    Context context = source.getContext();
    holder.colorRed_2 = ContextCompat.getColor(context, R.color.colorRed_2);
    holder.colorGreen_2 = ContextCompat.getColor(context, R.color.colorGreen_2);
    holder.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
    holder.bg_button_red_5 = ContextCompat.getDrawable(context, R.drawable.bg_button_red_5);
    holder.bg_button_green_4 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_4);
    holder.bg_button_black = ContextCompat.getDrawable(context, R.drawable.bg_button_black);
  }

  /**
   * Releases the bound views: the holder's view fields are cleared. A second call throws, as
   * ButterKnife's generated bindings do.
   */
  @Override
  public void unbind() {
    NumberAnswerAdapter.ViewHolder target = this.boundTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call sees null and throws instead
    // of touching the holder again.
    this.boundTarget = null;
    target.tv_number = null;
    target.view_selected = null;
  }
}
