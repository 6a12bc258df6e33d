/*
 * Fills a kanji row holder from its inflated row view: each child view is looked up by id, cast to
 * its widget type and stored in the holder, then the star and unstar drawables and the add-note
 * text are loaded. ButterKnife.bind in the holder's constructor builds this object, so the fields
 * are set before the row is ever bound. There are no listeners or kept views, so unbind has
 * nothing to release.
 */
package com.belmevex.mytest.adapter.theory.new_theory;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import androidx.core.content.ContextCompat;

public class NewTheoryKanjiAdapter$ViewHolder_ViewBinding implements Unbinder {
    public NewTheoryKanjiAdapter$ViewHolder_ViewBinding(NewTheoryKanjiAdapter.ViewHolder holder, View view) {
        // findRequiredView throws with the quoted field description if the row layout lacks the
        // id, so a renamed id fails when the row is inflated rather than later.
        holder.item_view = Utils.castView(Utils.findRequiredView(view, R.id.item_view, "field 'item_view'"), R.id.item_view, "field 'item_view'", CardView.class);
        holder.tv_kanji = Utils.castView(Utils.findRequiredView(view, R.id.tv_kanji, "field 'tv_kanji'"), R.id.tv_kanji, "field 'tv_kanji'", TextView.class);
        holder.tv_hanviet = Utils.castView(Utils.findRequiredView(view, R.id.tv_hanviet, "field 'tv_hanviet'"), R.id.tv_hanviet, "field 'tv_hanviet'", TextView.class);
        holder.tv_note = Utils.castView(Utils.findRequiredView(view, R.id.tv_note, "field 'tv_note'"), R.id.tv_note, "field 'tv_note'", TextView.class);
        holder.btn_save = Utils.castView(Utils.findRequiredView(view, R.id.btn_save, "field 'btn_save'"), R.id.btn_save, "field 'btn_save'", ImageView.class);
        holder.btn_report = Utils.castView(Utils.findRequiredView(view, R.id.btn_report, "field 'btn_report'"), R.id.btn_report, "field 'btn_report'", ImageView.class);
        // Resources come from the row view's context, so they follow that view's theme and
        // configuration.
        Context context = view.getContext();
        Resources resources = context.getResources();
        holder.ic_unstar = ContextCompat.getDrawable(context, R.drawable.ic_unstar);
        holder.ic_star = ContextCompat.getDrawable(context, R.drawable.ic_star);
        holder.add_note = resources.getString(R.string.add_note);
    }

    @Override
    public void unbind() {
    }
}
