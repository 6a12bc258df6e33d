/*
 * Connects a TheoryVocabAdapter.ViewHolder to its row layout through Butter Knife's Unbinder
 * contract. The constructor finds each of the eight required views by id and stores it in the
 * holder's fields, then loads the unstarred and starred drawables from the row's context. unbind
 * hands back the view references, and only one unbind call is allowed.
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

public class TheoryVocabAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TheoryVocabAdapter.ViewHolder target;

    @UiThread
    public TheoryVocabAdapter$ViewHolder_ViewBinding(TheoryVocabAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when its id is absent from the layout or
        // the view has another type, so the layout must contain all eight ids.
        target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", CardView.class);
        target.tv_word = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv_word'", TextView.class);
        target.tv_hanviet = Utils.findRequiredViewAsType(source, R.id.tv_hanviet, "field 'tv_hanviet'", TextView.class);
        target.tv_hira = Utils.findRequiredViewAsType(source, R.id.tv_hira, "field 'tv_hira'", TextView.class);
        target.tv_mean = Utils.findRequiredViewAsType(source, R.id.tv_mean, "field 'tv_mean'", TextView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", ImageView.class);
        target.btn_speaker = Utils.findRequiredViewAsType(source, R.id.btn_speaker, "field 'btn_speaker'", ImageView.class);
        target.btn_report = Utils.findRequiredViewAsType(source, R.id.btn_report, "field 'btn_report'", ImageView.class);

        // The drawables come from the source view's context, so they resolve against that
        // context's resources and theme.
        Context context = source.getContext();
        target.ic_unstar = ContextCompat.getDrawable(context, R.drawable.ic_unstar);
        target.ic_star = ContextCompat.getDrawable(context, R.drawable.ic_star);
    }

    @CallSuper
    @Override
    public void unbind() {
        TheoryVocabAdapter.ViewHolder target = this.target;
        // Nulling target before the fields makes a repeated unbind throw; the two drawables are
        // not cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_view = null;
        target.tv_word = null;
        target.tv_hanviet = null;
        target.tv_hira = null;
        target.tv_mean = null;
        target.btn_save = null;
        target.btn_speaker = null;
        target.btn_report = null;
    }
}
