/*
 * Fills the conjugation holder's list and card fields from its inflated row. ButterKnife.bind
 * reaches this constructor by reflection, and a missing or wrongly typed view throws there, naming
 * the quoted field.
 */
package com.belmevex.mytest.adapter.dict;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class AdapterDictSearchWord$HolderConjugation_ViewBinding implements Unbinder {
  @Keep2
  public AdapterDictSearchWord$HolderConjugation_ViewBinding(AdapterDictSearchWord.HolderConjugation target,
      View source) {
    target.verb_table_rv = Utils.findRequiredViewAsType(source, R.id.verb_table_rv, "field 'verb_table_rv'", RecyclerView.class);
    target.card_rv = Utils.castView(Utils.findRequiredView(source, R.id.card_rv, "field 'card_rv'"), R.id.card_rv, "field 'card_rv'", CardView.class);
  }

  /**
   * The body is empty, so both fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
