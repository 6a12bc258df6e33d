/*
 * Binds the tv_mean TextView of a MeanAdapter.ViewHolder from the item view, failing if
 * R.id.tv_mean is absent. unbind does nothing, so the holder keeps its reference.
 */
package com.belmevex.mytest.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class MeanAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MeanAdapter$ViewHolder_ViewBinding(MeanAdapter.ViewHolder target, View source) {
    target.tv_mean = Utils.castView(Utils.findRequiredView(source, R.id.tv_mean, "field 'tv_mean'"), R.id.tv_mean, "field 'tv_mean'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
