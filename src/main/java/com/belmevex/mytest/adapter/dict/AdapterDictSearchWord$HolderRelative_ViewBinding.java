/*
 * Fills the related-words holder with its title, list and card views and the relative_word string.
 * ButterKnife.bind calls this constructor by reflection right after inflation, and
 * onCreateViewHolder reads the string straight afterwards to set the underlined title.
 */
package com.belmevex.mytest.adapter.dict;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class AdapterDictSearchWord$HolderRelative_ViewBinding implements Unbinder {
  @Keep2
  public AdapterDictSearchWord$HolderRelative_ViewBinding(AdapterDictSearchWord.HolderRelative target,
      View source) {
    // Each required lookup throws IllegalStateException naming the quoted field when the ID is
    // missing from the row or holds another view class.
    target.tv_relative_title = Utils.findRequiredViewAsType(source, R.id.tv_relative_title, "field 'tv_relative_title'", TextView.class);
    target.rv_relative_word = Utils.castView(Utils.findRequiredView(source, R.id.rv_relative_word, "field 'rv_relative_word'"), R.id.rv_relative_word, "field 'rv_relative_word'", RecyclerView.class);
    target.card_relative = Utils.castView(Utils.findRequiredView(source, R.id.card_relative, "field 'card_relative'"), R.id.card_relative, "field 'card_relative'", CardView.class);
    Context context = source.getContext();
    target.relative_word = context.getResources().getString(R.string.relative_word);
  }

    /**
     * Has no body: fields stay set after this call.
     */
    @Override
    public void unbind() {
    }
}
