/*
 * Binds WordsCardAdapter.ViewHolder's annotated fields to views and drawables of the card layout
 * for ButterKnife, and clears the view references again on unbind. ButterKnife.bind on a holder
 * constructs this class. The constructor fills twelve view fields from the source view and four
 * drawable fields from its context.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import androidx.annotation.UiThread;

public class WordsCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WordsCardAdapter.ViewHolder target;

  @UiThread
  public WordsCardAdapter$ViewHolder_ViewBinding(WordsCardAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws with the field name when an id is absent from the layout, and
    // castView throws when the view has a different type. A layout mismatch therefore surfaces
    // when the holder is created, not later during binding.
    target.view_flipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'view_flipper'", ViewFlipper.class);
    // front_view and back_view are declared as plain View, so they need no cast.
    target.front_view = Utils.findRequiredView(source, R.id.front_view, "field 'front_view'");
    target.item_card = Utils.castView(Utils.findRequiredView(source, R.id.item_card, "field 'item_card'"), R.id.item_card, "field 'item_card'", ConstraintLayout.class);
    target.tv_word = Utils.castView(Utils.findRequiredView(source, R.id.tv_word, "field 'tv_word'"), R.id.tv_word, "field 'tv_word'", TextView.class);
    target.back_view = Utils.findRequiredView(source, R.id.back_view, "field 'back_view'");
    target.tv_word_mean = Utils.castView(Utils.findRequiredView(source, R.id.tv_word_mean, "field 'tv_word_mean'"), R.id.tv_word_mean, "field 'tv_word_mean'", TextView.class);
    target.tv_phonetic = Utils.castView(Utils.findRequiredView(source, R.id.tv_phonetic, "field 'tv_phonetic'"), R.id.tv_phonetic, "field 'tv_phonetic'", TextView.class);
    target.tv_mean = Utils.castView(Utils.findRequiredView(source, R.id.tv_mean, "field 'tv_mean'"), R.id.tv_mean, "field 'tv_mean'", TextView.class);
    target.pb_load = Utils.castView(Utils.findRequiredView(source, R.id.pb_load, "field 'pb_load'"), R.id.pb_load, "field 'pb_load'", ProgressBar.class);
    target.btn_speaker = Utils.castView(Utils.findRequiredView(source, R.id.btn_speaker, "field 'btn_speaker'"), R.id.btn_speaker, "field 'btn_speaker'", ImageView.class);
    target.btn_speaker_word = Utils.castView(Utils.findRequiredView(source, R.id.btn_speaker_word, "field 'btn_speaker_word'"), R.id.btn_speaker_word, "field 'btn_speaker_word'", ImageView.class);
    target.btn_save = Utils.castView(Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save'"), R.id.btn_save, "field 'btn_save'", ImageView.class);

    // The drawables are resolved from the source view's context, so any theme attributes in them
    // follow that context's theme.
    Context context = source.getContext();
    target.bg_button_white_15 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_15_2);
    target.bg_button_white_10 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_10_2);
    target.ic_mark = ContextCompat.getDrawable(context, R.drawable.ic_mark_3);
    target.ic_unmark_2 = ContextCompat.getDrawable(context, R.drawable.ic_unmark_2_2);
  }

  @Override
  public void unbind() {
    WordsCardAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the twelve view fields are nulled; the four drawable fields stay set.
    target.view_flipper = null;
    target.front_view = null;
    target.item_card = null;
    target.tv_word = null;
    target.back_view = null;
    target.tv_word_mean = null;
    target.tv_phonetic = null;
    target.tv_mean = null;
    target.pb_load = null;
    target.btn_speaker = null;
    target.btn_speaker_word = null;
    target.btn_save = null;

    this.target = null;
  }
}
