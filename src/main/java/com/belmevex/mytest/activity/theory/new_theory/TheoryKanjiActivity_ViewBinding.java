/*
 * Wires a TheoryKanjiActivity to its layout. The constructor looks up fifteen views by id, casts
 * each to the widget type its field expects and stores it, then reads two strings into the
 * activity. Every lookup runs against the view passed in, so that tree must already contain all
 * fifteen ids. The class keeps no reference to the activity, and unbind has nothing to clear.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import butterknife.internal.Utils;

public class TheoryKanjiActivity_ViewBinding implements Unbinder {

    /**
     * A missing id stops the constructor with an IllegalStateException from findRequiredView that
     * names the field, and a view of another type fails the same way in castView. Fields assigned
     * before that point stay set.
     */
    public TheoryKanjiActivity_ViewBinding(TheoryKanjiActivity activity, View view) {
        activity.btn_back = Utils.castView(Utils.findRequiredView(view, R.id.btn_back, "field 'btn_back'"), R.id.btn_back, "field 'btn_back'", ImageView.class);
        activity.btn_info = Utils.castView(Utils.findRequiredView(view, R.id.btn_info, "field 'btn_info'"), R.id.btn_info, "field 'btn_info'", ImageView.class);
        activity.tv_title = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        // Several fields are typed CardView, so the layout elements with these ids must be
        // CardView or a subclass for the cast to pass.
        activity.btn_flashcard = Utils.castView(Utils.findRequiredView(view, R.id.btn_flashcard, "field 'btn_flashcard'"), R.id.btn_flashcard, "field 'btn_flashcard'", CardView.class);
        activity.rv_theory_kanji = Utils.castView(Utils.findRequiredView(view, R.id.rv_theory_kanji, "field 'rv_theory_kanji'"), R.id.rv_theory_kanji, "field 'rv_theory_kanji'", RecyclerView.class);
        activity.card_define = Utils.castView(Utils.findRequiredView(view, R.id.card_define, "field 'card_define'"), R.id.card_define, "field 'card_define'", CardView.class);
        activity.card_choose_word = Utils.castView(Utils.findRequiredView(view, R.id.card_choose_word, "field 'card_choose_word'"), R.id.card_choose_word, "field 'card_choose_word'", CardView.class);
        activity.card_listen = Utils.castView(Utils.findRequiredView(view, R.id.card_listen, "field 'card_listen'"), R.id.card_listen, "field 'card_listen'", CardView.class);
        activity.btn_setting = Utils.castView(Utils.findRequiredView(view, R.id.btn_setting, "field 'btn_setting'"), R.id.btn_setting, "field 'btn_setting'", ImageView.class);
        activity.iv_lock_1 = Utils.castView(Utils.findRequiredView(view, R.id.iv_lock_1, "field 'iv_lock_1'"), R.id.iv_lock_1, "field 'iv_lock_1'", ImageView.class);
        activity.iv_lock_2 = Utils.castView(Utils.findRequiredView(view, R.id.iv_lock_2, "field 'iv_lock_2'"), R.id.iv_lock_2, "field 'iv_lock_2'", ImageView.class);
        activity.iv_lock_3 = Utils.castView(Utils.findRequiredView(view, R.id.iv_lock_3, "field 'iv_lock_3'"), R.id.iv_lock_3, "field 'iv_lock_3'", ImageView.class);
        activity.iv_lock_4 = Utils.castView(Utils.findRequiredView(view, R.id.iv_lock_4, "field 'iv_lock_4'"), R.id.iv_lock_4, "field 'iv_lock_4'", ImageView.class);
        activity.btn_writing = Utils.castView(Utils.findRequiredView(view, R.id.btn_writing, "field 'btn_writing'"), R.id.btn_writing, "field 'btn_writing'", CardView.class);
        activity.card_test = Utils.castView(Utils.findRequiredView(view, R.id.card_test, "field 'card_test'"), R.id.card_test, "field 'card_test'", CardView.class);
        // Fetched once from the view's context and reused for every string lookup below.
        Resources resources = view.getContext().getResources();
        activity.des_info_test_theory = resources.getString(R.string.des_info_test_theory);
        resources.getString(R.string.unit_number);
        activity.something_wrong = resources.getString(R.string.something_wrong);
        resources.getString(R.string.upgrade_continue);
    }

    /**
     * Nothing is nulled here, so the activity's fields keep referring to the views after
     * unbinding.
     */
    @Override
    public void unbind() {
    }
}
