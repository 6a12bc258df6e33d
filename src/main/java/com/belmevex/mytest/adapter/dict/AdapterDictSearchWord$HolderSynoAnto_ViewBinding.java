/*
 * Binds the synonym/antonym holder's four text views, its card and its report icon, then reads two
 * label strings from one Resources object. ButterKnife.bind calls this constructor by reflection.
 * onBindViewHolder later puts each label in front of the searched word, so both strings must be
 * set here before any bind.
 */
package com.belmevex.mytest.adapter.dict;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class AdapterDictSearchWord$HolderSynoAnto_ViewBinding implements Unbinder {
  @Keep2
  public AdapterDictSearchWord$HolderSynoAnto_ViewBinding(AdapterDictSearchWord.HolderSynoAnto target,
      View source) {
    // A view missing from the inflated row, or of another class, makes the lookup throw with the
    // quoted field name in its message.
    target.tv_title_syno = Utils.findRequiredViewAsType(source, R.id.tv_title_syno, "field 'tv_title_syno'", TextView.class);
    target.tv_syno = Utils.castView(Utils.findRequiredView(source, R.id.tv_syno, "field 'tv_syno'"), R.id.tv_syno, "field 'tv_syno'", TextView.class);
    target.tv_title_anto = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_anto, "field 'tv_title_anto'"), R.id.tv_title_anto, "field 'tv_title_anto'", TextView.class);
    target.tv_anto = Utils.castView(Utils.findRequiredView(source, R.id.tv_anto, "field 'tv_anto'"), R.id.tv_anto, "field 'tv_anto'", TextView.class);
    target.card_syno_anto = Utils.castView(Utils.findRequiredView(source, R.id.card_syno_anto, "field 'card_syno_anto'"), R.id.card_syno_anto, "field 'card_syno_anto'", CardView.class);
    target.iv_report = Utils.castView(Utils.findRequiredView(source, R.id.iv_report, "field 'iv_report'"), R.id.iv_report, "field 'iv_report'", ImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.synonyms_of = res.getString(R.string.synonyms_of);
    target.anto_of = res.getString(R.string.anto_of);
  }

  /**
   * The body is empty: views and strings stay set after this call.
   */
  @Override
  public void unbind() {
  }
}
