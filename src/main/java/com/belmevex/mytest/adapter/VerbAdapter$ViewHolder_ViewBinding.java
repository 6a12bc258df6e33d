/*
 * Binds the two text views of a VerbAdapter row into its ViewHolder, so the adapter can set their
 * size and text on each bind. ButterKnife finds this class by name when the holder calls
 * ButterKnife.bind.
 */
package com.belmevex.mytest.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import butterknife.internal.Utils;
import androidx.core.content.ContextCompat;

// Class name is resolved by ButterKnife at runtime
public class VerbAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * findRequiredView throws if the id is absent from the row, and castView throws if the view is
   * not a TextView. The quoted field name only appears in those error messages.
   */
  public VerbAdapter$ViewHolder_ViewBinding(VerbAdapter.ViewHolder target, View view) {
    target.nameTv = Utils.castView(Utils.findRequiredView(view, R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'", TextView.class);
    target.wordTv = Utils.castView(Utils.findRequiredView(view, R.id.word_tv, "field 'wordTv'"), R.id.word_tv, "field 'wordTv'", TextView.class);
    Context context = view.getContext();
    ContextCompat.getColor(context, R.color.colorTextDefault);
    ContextCompat.getColor(context, R.color.colorTextDefaultNight);
  }

  @Override
  public void unbind() {
  }
}
