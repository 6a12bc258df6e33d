/*
 * Wires a VocabQuestionAdapter row into its ViewHolder: the card, the word, phonetic and meaning
 * texts, the speaker and save buttons and the progress bar. It also loads the two save-state icons
 * from the row's context. The adapter switches between these icons depending on whether a word is
 * marked.
 */
package com.belmevex.mytest.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import butterknife.internal.Utils;
import resource.ResourceUtils;

// Class name is resolved by ButterKnife at runtime
public class VocabQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if the id is missing or the view has another type, so the row layout must
   * hold all seven views.
   */
  public VocabQuestionAdapter$ViewHolder_ViewBinding(VocabQuestionAdapter.ViewHolder target, View view) {
    target.item_view = Utils.castView(Utils.findRequiredView(view, R.id.item_view, "field 'item_view'"), R.id.item_view, "field 'item_view'", CardView.class);
    target.tv_word = Utils.castView(Utils.findRequiredView(view, R.id.tv_word, "field 'tv_word'"), R.id.tv_word, "field 'tv_word'", TextView.class);
    target.btn_speaker = Utils.castView(Utils.findRequiredView(view, R.id.btn_speaker, "field 'btn_speaker'"), R.id.btn_speaker, "field 'btn_speaker'", ImageView.class);
    target.btn_save = Utils.castView(Utils.findRequiredView(view, R.id.btn_save, "field 'btn_save'"), R.id.btn_save, "field 'btn_save'", ImageView.class);
    target.tv_phonetic = Utils.castView(Utils.findRequiredView(view, R.id.tv_phonetic, "field 'tv_phonetic'"), R.id.tv_phonetic, "field 'tv_phonetic'", TextView.class);
    target.tv_mean = Utils.castView(Utils.findRequiredView(view, R.id.tv_mean, "field 'tv_mean'"), R.id.tv_mean, "field 'tv_mean'", TextView.class);
    target.pb_load = Utils.castView(Utils.findRequiredView(view, R.id.pb_load, "field 'pb_load'"), R.id.pb_load, "field 'pb_load'", ProgressBar.class);
    Context context = view.getContext();
    // Loaded once per holder, so every bind can swap the save icon without reading resources
    // again.
    target.ic_mark = ResourceUtils.getDrawable(context, R.drawable.ic_mark);
    target.ic_unmark = ResourceUtils.getDrawable(context, R.drawable.ic_unmark);
  }

  @Override
  public void unbind() {
  }
}
