/*
 * Fills a MiniExamAdapter holder from its item view. ButterKnife.bind finds this class by the
 * holder's class name plus _ViewBinding and calls this constructor. The constructor looks up four
 * views by id and copies seven strings from the view's resources. Each required lookup throws if
 * the id is absent from the inflated layout, so the layout and these ids must change together.
 */
package com.belmevex.mytest.adapter.other;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class MiniExamAdapter$ViewHolder_ViewBinding implements Unbinder {
  @Keep2
  public MiniExamAdapter$ViewHolder_ViewBinding(MiniExamAdapter.ViewHolder holder, View source) {
    holder.item_card = Utils.findRequiredViewAsType(source, R.id.item_card, "field 'item_card'", RelativeLayout.class);
    holder.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
    holder.tv_content = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'", TextView.class);
    holder.tv_new_number = Utils.castView(Utils.findRequiredView(source, R.id.tv_new_number, "field 'tv_new_number'"), R.id.tv_new_number, "field 'tv_new_number'", TextView.class);
    // The strings come from the item view's own context, so they follow that context's
    // configuration at the time the holder is created.
    Resources res = source.getContext().getResources();
    holder.jlpt_level = res.getString(R.string.jlpt_level);
    holder.beginner = res.getString(R.string.beginner);
    holder.basic_japanese = res.getString(R.string.basic_japanese);
    holder.welcome_japan = res.getString(R.string.welcome_japan);
    holder.you_professional = res.getString(R.string.you_professional);
    holder.senpai = res.getString(R.string.senpai);
    holder.jlpt_new = res.getString(R.string.jlpt_new);
  }

  /** Nothing is released: the holder keeps its views for its whole life. */
  @Override
  public void unbind() {}
}
