/*
 * Fills a GrammarAdapter.ViewHolder from its inflated row. The level tag, the grammar, explanation
 * and category text views and the level container are looked up by id and type-checked, and then
 * seven colors and seven drawables are loaded from resources. ButterKnife.bind in the adapter's
 * onCreateViewHolder creates this class, and the adapter tints the five tag drawables right after
 * it.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class GrammarAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public GrammarAdapter$ViewHolder_ViewBinding(GrammarAdapter.ViewHolder target, View source) {
        // Any missing id or wrongly typed view throws here, naming the quoted field in the
        // message.
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tv_grammar = Utils.castView(Utils.findRequiredView(source, R.id.tv_grammar, "field 'tv_grammar'"), R.id.tv_grammar, "field 'tv_grammar'", TextView.class);
        target.tv_explain = Utils.castView(Utils.findRequiredView(source, R.id.tv_explain, "field 'tv_explain'"), R.id.tv_explain, "field 'tv_explain'", TextView.class);
        target.tv_category = Utils.castView(Utils.findRequiredView(source, R.id.tv_category, "field 'tv_category'"), R.id.tv_category, "field 'tv_category'", TextView.class);
        target.item_level = Utils.castView(Utils.findRequiredView(source, R.id.item_level, "field 'item_level'"), R.id.item_level, "field 'item_level'", RelativeLayout.class);

        Context context = source.getContext();
        target.colorN5 = ContextCompat.getColor(context, R.color.color_n5);
        target.colorN4 = ContextCompat.getColor(context, R.color.color_n4);
        target.colorN3 = ContextCompat.getColor(context, R.color.color_n3);
        target.colorN2 = ContextCompat.getColor(context, R.color.color_n2);
        target.colorN1 = ContextCompat.getColor(context, R.color.color_n1);
        target.colorWhite = ContextCompat.getColor(context, R.color.color_white_2);
        target.colorTextBlack = ContextCompat.getColor(context, R.color.color_text_black_2);
        // All five tag backgrounds come from the same resource as separate Drawable objects; each
        // one is tinted to its own level color only after the adapter calls mutate() on it.
        target.bgTagN5 = ContextCompat.getDrawable(context, R.drawable.bg_tag_n5);
        target.bgTagN4 = ContextCompat.getDrawable(context, R.drawable.bg_tag_n5);
        target.bgTagN3 = ContextCompat.getDrawable(context, R.drawable.bg_tag_n5);
        target.bgTagN2 = ContextCompat.getDrawable(context, R.drawable.bg_tag_n5);
        target.bgTagN1 = ContextCompat.getDrawable(context, R.drawable.bg_tag_n5);
        target.ic_mark = ContextCompat.getDrawable(context, R.drawable.ic_mark_2);
        target.ic_unmark = ContextCompat.getDrawable(context, R.drawable.ic_unmark_3);
    }

    @Override
    public void unbind() {

    }
}
