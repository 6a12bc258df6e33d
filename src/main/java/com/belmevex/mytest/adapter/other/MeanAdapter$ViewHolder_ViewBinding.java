/*
 * Assigns the meaning TextView of a MeanAdapter.ViewHolder by its id, throwing
 * IllegalStateException if the row lacks a TextView there. Unbinding releases nothing.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class MeanAdapter$ViewHolder_ViewBinding implements Unbinder {
  @Keep2
  public MeanAdapter$ViewHolder_ViewBinding(MeanAdapter.ViewHolder viewHolder, View view) {
    viewHolder.tv_mean = Utils.findRequiredViewAsType(view, R.id.tv_mean, "field 'tv_mean'", TextView.class);
  }

  @Override
  public void unbind() {}
}
