/*
 * Looks up each view of a kanji flashcard item by resource id and stores it in the matching field
 * of the adapter's ViewHolder, so the adapter can fill the card without calling findViewById
 * itself. The constructor runs every lookup once, when ButterKnife.bind is called from the
 * adapter's onCreateViewHolder. All fields are required: ButterKnife throws an
 * IllegalStateException naming the quoted field if a view is missing or has the wrong type.
 */
package com.belmevex.mytest.adapter.theory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.SVGCanvasView;

import annotation.Keep2;

/**
 * Implements Unbinder so ButterKnife.bind can return this object. All work happens in the
 * constructor.
 */
public class TheoryFlashcardKanjiAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Receives the holder and the inflated item root. Every lookup searches inside that root, so
     * the layout must contain all sixteen ids.
     */
    @Keep2
    public TheoryFlashcardKanjiAdapter$ViewHolder_ViewBinding(TheoryFlashcardKanjiAdapter.ViewHolder ViewHolder, View view) {
        // findRequiredViewAsType does the lookup and the type check in one call. The following
        // lines do the same thing in two steps, with findRequiredView and then castView.
        ViewHolder.view_flipper = Utils.findRequiredViewAsType(view, R.id.view_flipper, "field 'view_flipper'", ViewFlipper.class);
        // castView checks the found view against the target class and fails with the field
        // description instead of a bare ClassCastException.
        ViewHolder.front_btn_save = Utils.castView(Utils.findRequiredView(view, R.id.front_btn_save, "field 'front_btn_save'"), R.id.front_btn_save, "field 'front_btn_save'", ImageView.class);
        ViewHolder.front_svg_view = Utils.castView(Utils.findRequiredView(view, R.id.front_svg_view, "field 'front_svg_view'"), R.id.front_svg_view, "field 'front_svg_view'", SVGCanvasView.class);
        ViewHolder.front_tv_word = Utils.castView(Utils.findRequiredView(view, R.id.front_tv_word, "field 'front_tv_word'"), R.id.front_tv_word, "field 'front_tv_word'", TextView.class);
        ViewHolder.front_image = Utils.castView(Utils.findRequiredView(view, R.id.front_image, "field 'front_image'"), R.id.front_image, "field 'front_image'", ImageView.class);
        ViewHolder.front_btn_reload = Utils.castView(Utils.findRequiredView(view, R.id.front_btn_reload, "field 'front_btn_reload'"), R.id.front_btn_reload, "field 'front_btn_reload'", ImageView.class);
        ViewHolder.back_btn_save = Utils.castView(Utils.findRequiredView(view, R.id.back_btn_save, "field 'back_btn_save'"), R.id.back_btn_save, "field 'back_btn_save'", ImageView.class);
        // Assigns the tx_ and back_tv_ views in pairs. The adapter shows or hides each pair
        // together and sizes it from the same text-size preference.
        ViewHolder.tx_kanji = Utils.castView(Utils.findRequiredView(view, R.id.tx_kanji, "field 'tx_kanji'"), R.id.tx_kanji, "field 'tx_kanji'", TextView.class);
        ViewHolder.back_tv_kanji = Utils.castView(Utils.findRequiredView(view, R.id.back_tv_kanji, "field 'back_tv_kanji'"), R.id.back_tv_kanji, "field 'back_tv_kanji'", TextView.class);
        ViewHolder.back_tv_hanviet = Utils.castView(Utils.findRequiredView(view, R.id.back_tv_hanviet, "field 'back_tv_hanviet'"), R.id.back_tv_hanviet, "field 'back_tv_hanviet'", TextView.class);
        ViewHolder.tx_kun = Utils.castView(Utils.findRequiredView(view, R.id.tx_kun, "field 'tx_kun'"), R.id.tx_kun, "field 'tx_kun'", TextView.class);
        ViewHolder.back_tv_kun = Utils.castView(Utils.findRequiredView(view, R.id.back_tv_kun, "field 'back_tv_kun'"), R.id.back_tv_kun, "field 'back_tv_kun'", TextView.class);
        ViewHolder.tx_mean = Utils.castView(Utils.findRequiredView(view, R.id.tx_mean, "field 'tx_mean'"), R.id.tx_mean, "field 'tx_mean'", TextView.class);
        ViewHolder.back_tv_mean = Utils.castView(Utils.findRequiredView(view, R.id.back_tv_mean, "field 'back_tv_mean'"), R.id.back_tv_mean, "field 'back_tv_mean'", TextView.class);
        ViewHolder.tx_exam = Utils.castView(Utils.findRequiredView(view, R.id.tx_exam, "field 'tx_exam'"), R.id.tx_exam, "field 'tx_exam'", TextView.class);
        ViewHolder.back_tv_exam = Utils.castView(Utils.findRequiredView(view, R.id.back_tv_exam, "field 'back_tv_exam'"), R.id.back_tv_exam, "field 'back_tv_exam'", TextView.class);
    }

    /**
     * Has no body: fields stay set after this call.
     */
    @Override
    public void unbind() {
    }
}
