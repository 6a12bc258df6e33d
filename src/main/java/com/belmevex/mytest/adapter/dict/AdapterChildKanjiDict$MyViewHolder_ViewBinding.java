/*
 * Wires the kanji row holder's three TextView fields to views inside an inflated row. Each one is
 * looked up by resource id under the source view and cast to TextView. The lookups are required,
 * so a missing id makes binding fail instead of leaving a field null.
 */
package com.belmevex.mytest.adapter.dict;

import android.view.View;
import android.widget.TextView;

import annotation.Keep2;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class AdapterChildKanjiDict$MyViewHolder_ViewBinding implements Unbinder {
  @Keep2
  public AdapterChildKanjiDict$MyViewHolder_ViewBinding(AdapterChildKanjiDict.MyViewHolder target,
      View source) {
    // findRequiredViewAsType looks up and casts in one call; the next two lines do the same in two
    // steps, with the same required check.
    target.tv_word = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv_word'", TextView.class);
    target.tv_on_kun = Utils.castView(Utils.findRequiredView(source, R.id.tv_on_kun, "field 'tv_on_kun'"), R.id.tv_on_kun, "field 'tv_on_kun'", TextView.class);
    target.tv_phonetic = Utils.castView(Utils.findRequiredView(source, R.id.tv_phonetic, "field 'tv_phonetic'"), R.id.tv_phonetic, "field 'tv_phonetic'", TextView.class);
  }

  /**
   * Nothing is released here, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
