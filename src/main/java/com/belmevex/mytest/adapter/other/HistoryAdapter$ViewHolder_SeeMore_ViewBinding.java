/*
 * Binds the see-more row's single TextView into a HistoryAdapter.ViewHolder_SeeMore, throwing if
 * the layout lacks that id or the view is not a TextView; unbind leaves the field set.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.widget.TextView;

import annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class HistoryAdapter$ViewHolder_SeeMore_ViewBinding implements Unbinder {
  @Keep2
  public HistoryAdapter$ViewHolder_SeeMore_ViewBinding(HistoryAdapter.ViewHolder_SeeMore target,
      View source) {
    target.tv_see_more = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tv_see_more'", TextView.class);
  }

  @Override
  public void unbind() {}
}
