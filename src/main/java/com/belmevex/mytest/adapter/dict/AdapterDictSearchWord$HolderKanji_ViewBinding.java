/*
 * Copies the kanji holder's card, title and list views, plus one string resource, into its fields
 * when ButterKnife.bind runs this constructor by reflection. Each lookup throws, naming the quoted
 * field, if the view is absent or of another type.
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

public class AdapterDictSearchWord$HolderKanji_ViewBinding implements Unbinder {
  @Keep2
  public AdapterDictSearchWord$HolderKanji_ViewBinding(AdapterDictSearchWord.HolderKanji target,
      View source) {
    target.card_kanji = Utils.findRequiredViewAsType(source, R.id.card_kanji, "field 'card_kanji'", CardView.class);
    target.title_verb_table = Utils.castView(Utils.findRequiredView(source, R.id.title_verb_table, "field 'title_verb_table'"), R.id.title_verb_table, "field 'title_verb_table'", TextView.class);
    target.rv_kanji = Utils.castView(Utils.findRequiredView(source, R.id.rv_kanji, "field 'rv_kanji'"), R.id.rv_kanji, "field 'rv_kanji'", RecyclerView.class);
    // The string is resolved through the row's own context, so it follows that context's resources
    // and configuration.
    Context context = source.getContext();
    target.kanji = context.getResources().getString(R.string.kanji_2);
  }

  @Override
  public void unbind() {
  }
}
