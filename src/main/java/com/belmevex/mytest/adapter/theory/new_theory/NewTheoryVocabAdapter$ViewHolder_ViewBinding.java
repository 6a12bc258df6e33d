/*
 * Fills a vocabulary ViewHolder's fields from its inflated row view. Nine views are looked up by
 * id and cast to their field types, the star and unstar drawables are loaded, and the add-note
 * placeholder string is read from resources.
 */
package com.belmevex.mytest.adapter.theory.new_theory;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import app.annotation.Keep2;

public class NewTheoryVocabAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * ButterKnife.bind locates this class by the holder's class name plus _ViewBinding and invokes
     * this constructor reflectively with the holder and view, so its name and parameter types must
     * not change.
     */
    @Keep2
    public NewTheoryVocabAdapter$ViewHolder_ViewBinding(NewTheoryVocabAdapter.ViewHolder target, View source) {
        // A missing id, or a view of the wrong type, makes the lookup throw an
        // IllegalStateException that names the field text given here.
        target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", CardView.class);
        target.tv_word = Utils.castView(Utils.findRequiredView(source, R.id.tv_word, "field 'tv_word'"), R.id.tv_word, "field 'tv_word'", TextView.class);
        target.tv_hanviet = Utils.castView(Utils.findRequiredView(source, R.id.tv_hanviet, "field 'tv_hanviet'"), R.id.tv_hanviet, "field 'tv_hanviet'", TextView.class);
        target.tv_hira = Utils.castView(Utils.findRequiredView(source, R.id.tv_hira, "field 'tv_hira'"), R.id.tv_hira, "field 'tv_hira'", TextView.class);
        target.tv_mean = Utils.castView(Utils.findRequiredView(source, R.id.tv_mean, "field 'tv_mean'"), R.id.tv_mean, "field 'tv_mean'", TextView.class);
        target.tv_note = Utils.castView(Utils.findRequiredView(source, R.id.tv_note, "field 'tv_note'"), R.id.tv_note, "field 'tv_note'", TextView.class);
        target.btn_save = Utils.castView(Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save'"), R.id.btn_save, "field 'btn_save'", ImageView.class);
        target.btn_speaker = Utils.castView(Utils.findRequiredView(source, R.id.btn_speaker, "field 'btn_speaker'"), R.id.btn_speaker, "field 'btn_speaker'", ImageView.class);
        target.btn_report = Utils.castView(Utils.findRequiredView(source, R.id.btn_report, "field 'btn_report'"), R.id.btn_report, "field 'btn_report'", ImageView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.ic_unstar = ContextCompat.getDrawable(context, R.drawable.ic_unstar);
        target.ic_star = ContextCompat.getDrawable(context, R.drawable.ic_mini_star);
        // This string is what the adapter shows when a word has no note. ItemActionTask compares
        // the note text against it to tell the placeholder from a real note.
        target.add_note = res.getString(R.string.add_note);
    }

    /**
     * Nothing is released, so the holder keeps its views, drawables and string after unbind.
     */
    @Override
    public void unbind() {
    }
}
