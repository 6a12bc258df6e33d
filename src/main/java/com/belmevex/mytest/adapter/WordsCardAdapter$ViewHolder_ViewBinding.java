/*
 * Fills the view and drawable fields of a WordsCardAdapter.ViewHolder from its inflated row,
 * finding each view by id and casting it to the field's type. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's class name plus _ViewBinding and runs this
 * constructor. As a result, every field here is set before the holder's constructor goes on to use
 * item_card and bg_button_white_15.
 */
package com.belmevex.mytest.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

public class WordsCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws when the id is absent from the row, and castView throws when the
     * view found is not of the requested class, so a layout missing any of these views fails as
     * soon as the holder is created rather than later during binding.
     */
    public WordsCardAdapter$ViewHolder_ViewBinding(WordsCardAdapter.ViewHolder holder, View view) {
        holder.view_flipper = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.view_flipper, "field 'view_flipper'"), R.id.view_flipper, "field 'view_flipper'", ViewFlipper.class);
        // front_view and back_view stay plain View, so no cast is done and any view type carrying
        // these ids fits.
        holder.front_view = butterknife.internal.Utils.findRequiredView(view, R.id.front_view, "field 'front_view'");
        holder.item_card = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.item_card, "field 'item_card'"), R.id.item_card, "field 'item_card'", ConstraintLayout.class);
        holder.tv_word = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_word, "field 'tv_word'"), R.id.tv_word, "field 'tv_word'", TextView.class);
        holder.back_view = butterknife.internal.Utils.findRequiredView(view, R.id.back_view, "field 'back_view'");
        holder.tv_word_mean = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_word_mean, "field 'tv_word_mean'"), R.id.tv_word_mean, "field 'tv_word_mean'", TextView.class);
        holder.tv_phonetic = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_phonetic, "field 'tv_phonetic'"), R.id.tv_phonetic, "field 'tv_phonetic'", TextView.class);
        holder.tv_mean = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_mean, "field 'tv_mean'"), R.id.tv_mean, "field 'tv_mean'", TextView.class);
        holder.pb_load = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.pb_load, "field 'pb_load'"), R.id.pb_load, "field 'pb_load'", ProgressBar.class);
        holder.btn_speaker = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.btn_speaker, "field 'btn_speaker'"), R.id.btn_speaker, "field 'btn_speaker'", ImageView.class);
        holder.btn_speaker_word = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.btn_speaker_word, "field 'btn_speaker_word'"), R.id.btn_speaker_word, "field 'btn_speaker_word'", ImageView.class);
        holder.btn_save = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.btn_save, "field 'btn_save'"), R.id.btn_save, "field 'btn_save'", ImageView.class);
        // Drawables come from the row view's own context, so the holder receives them ready-made
        // and loads none itself.
        Context context = view.getContext();
        holder.bg_button_white_15 = b1.ResourceUtils.getDrawable(context, R.drawable.bg_button_white_15);
        b1.ResourceUtils.getDrawable(context, R.drawable.bg_button_white_33);
        holder.ic_mark = b1.ResourceUtils.getDrawable(context, R.drawable.ic_mark);
        holder.ic_unmark_2 = b1.ResourceUtils.getDrawable(context, R.drawable.ic_unmark_2);
    }

    /**
     * Clears nothing: the holder keeps its views and drawables after unbind, and this class holds
     * no target reference to release.
     */
    @Override
    public void unbind() {
    }
}
