/*
 * Fills a JLPTLevelAdapter.ViewHolder's fields from its inflated item view. It finds the card and
 * the label by id, then loads the green and gray backgrounds through the view's context so the
 * adapter can swap them on each bind.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class JLPTLevelAdapter$ViewHolder_ViewBinding implements Unbinder {
  @Keep2
  public JLPTLevelAdapter$ViewHolder_ViewBinding(JLPTLevelAdapter.ViewHolder target, View source) {
    // A required lookup fails with the quoted field description if the id is absent from the item
    // layout.
    target.btn_jlpt = Utils.findRequiredViewAsType(source, R.id.btn_jlpt, "field 'btn_jlpt'", CardView.class);
    target.tv_jlpt = Utils.castView(Utils.findRequiredView(source, R.id.tv_jlpt, "field 'tv_jlpt'"), R.id.tv_jlpt, "field 'tv_jlpt'", TextView.class);
    Context context = source.getContext();
    target.bg_button_green = ContextCompat.getDrawable(context, R.drawable.bg_button_green);
    target.bg_button_gray = ContextCompat.getDrawable(context, R.drawable.bg_button_gray);
  }

  // The bound fields are not cleared.
  @Override
  public void unbind() {
  }
}
