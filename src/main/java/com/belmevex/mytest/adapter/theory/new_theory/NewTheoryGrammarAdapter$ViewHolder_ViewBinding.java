/*
 * Fills a grammar ViewHolder's fields from its inflated row view. Each view is looked up by id and
 * cast to the field's type, and the star and unstar drawables are loaded from the row's context.
 */
package com.belmevex.mytest.adapter.theory.new_theory;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.furiganaview.FuriganaTextView;

import app.annotation.Keep2;

public class NewTheoryGrammarAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * ButterKnife.bind finds this class by the holder's class name plus _ViewBinding and calls
     * this constructor reflectively with the holder and view, so the class name and parameter
     * types must stay as they are.
     */
    @Keep2
    public NewTheoryGrammarAdapter$ViewHolder_ViewBinding(NewTheoryGrammarAdapter.ViewHolder target, View source) {
        // A missing id, or a view of another type, makes the lookup throw an IllegalStateException
        // whose message uses the field text given here.
        target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", CardView.class);
        target.tv_grammar = Utils.castView(Utils.findRequiredView(source, R.id.tv_grammar, "field 'tv_grammar'"), R.id.tv_grammar, "field 'tv_grammar'", FuriganaTextView.class);
        target.btn_save = Utils.castView(Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save'"), R.id.btn_save, "field 'btn_save'", ImageView.class);
        target.btn_report = Utils.castView(Utils.findRequiredView(source, R.id.btn_report, "field 'btn_report'"), R.id.btn_report, "field 'btn_report'", ImageView.class);
        target.tv_mean = Utils.castView(Utils.findRequiredView(source, R.id.tv_mean, "field 'tv_mean'"), R.id.tv_mean, "field 'tv_mean'", TextView.class);
        target.ivChecked = Utils.castView(Utils.findRequiredView(source, R.id.ivChecked, "field 'ivChecked'"), R.id.ivChecked, "field 'ivChecked'", AppCompatImageView.class);
        target.relative_choose = Utils.castView(Utils.findRequiredView(source, R.id.relative_choose, "field 'relative_choose'"), R.id.relative_choose, "field 'relative_choose'", RelativeLayout.class);
        Context context = source.getContext();
        target.ic_star = ContextCompat.getDrawable(context, R.drawable.ic_mini_star);
        target.ic_unstar = ContextCompat.getDrawable(context, R.drawable.ic_unstar);
    }

    /**
     * Nothing is released, so the holder keeps its views and drawables after unbind.
     */
    @Override
    public void unbind() {
    }
}
