/*
 * Looks up the five views of the word-match holder when ButterKnife.bind runs this constructor by
 * reflection. onBindViewHolder then fills the word, the reading line, the pronunciation and
 * meaning rows, and the speak and report clicks.
 */
package com.belmevex.mytest.adapter.dict;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class AdapterDictSearchWord$HolderWordMatch_ViewBinding implements Unbinder {
  @Keep2
  public AdapterDictSearchWord$HolderWordMatch_ViewBinding(AdapterDictSearchWord.HolderWordMatch target,
      View source) {
    target.tv_word = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv_word'", TextView.class);
    // The iv_phonetic ID must be a TextView in the row; any other class makes castView throw.
    target.iv_phonetic = Utils.castView(Utils.findRequiredView(source, R.id.iv_phonetic, "field 'iv_phonetic'"), R.id.iv_phonetic, "field 'iv_phonetic'", TextView.class);
    target.linear_pro = Utils.castView(Utils.findRequiredView(source, R.id.linear_pro, "field 'linear_pro'"), R.id.linear_pro, "field 'linear_pro'", LinearLayout.class);
    target.iv_speak = Utils.castView(Utils.findRequiredView(source, R.id.iv_speak, "field 'iv_speak'"), R.id.iv_speak, "field 'iv_speak'", ImageView.class);
    target.iv_report = Utils.castView(Utils.findRequiredView(source, R.id.iv_report, "field 'iv_report'"), R.id.iv_report, "field 'iv_report'", ImageView.class);
  }

  /**
   * The body is empty, so the holder keeps its views after unbind.
   */
  @Override
  public void unbind() {
  }
}
