/*
 * Connects a TheoryKanjiAdapter.ViewHolder to its row layout through Butter Knife's Unbinder
 * contract. The constructor finds each required view by id and stores it in the holder's fields,
 * and it also loads the two star drawables. unbind releases the view fields, and only one unbind
 * call is allowed.
 */
package com.belmevex.mytest.adapter.theory;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class TheoryKanjiAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TheoryKanjiAdapter.ViewHolder target;

    @UiThread
    public TheoryKanjiAdapter$ViewHolder_ViewBinding(TheoryKanjiAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing from the layout or the view has another type, so the row layout must contain all
        // five ids with these types.
        target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", CardView.class);
        target.tv_kanji = Utils.findRequiredViewAsType(source, R.id.tv_kanji, "field 'tv_kanji'", TextView.class);
        target.tv_hanviet = Utils.findRequiredViewAsType(source, R.id.tv_hanviet, "field 'tv_hanviet'", TextView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", ImageView.class);
        target.btn_report = Utils.findRequiredViewAsType(source, R.id.btn_report, "field 'btn_report'", ImageView.class);

        Context context = source.getContext();
        target.ic_unstar = ContextCompat.getDrawable(context, R.drawable.ic_unstar);
        target.ic_star = ContextCompat.getDrawable(context, R.drawable.ic_star);
    }

    @CallSuper
    @Override
    public void unbind() {
        TheoryKanjiAdapter.ViewHolder target = this.target;
        // Clearing target first makes a second unbind call throw here instead of passing silently;
        // the two drawables are left in place.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_view = null;
        target.tv_kanji = null;
        target.tv_hanviet = null;
        target.btn_save = null;
        target.btn_report = null;
    }
}
