/*
 * Fills an answer-row holder from its inflated view: the number text, four option texts and the
 * content layout, then two colors, six drawables and the question-number string from the view's
 * context. Each view lookup is required, so a missing id throws during binding rather than leaving
 * a field null. The resources are resolved once per holder when it is created, not on each bind.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import androidx.annotation.UiThread;

public class AnswerChooseJLPTAdapter$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public AnswerChooseJLPTAdapter$ViewHolder_ViewBinding(AnswerChooseJLPTAdapter.ViewHolder viewHolder, View view) {
        viewHolder.item_content = Utils.findRequiredViewAsType(view, R.id.item_content, "field 'item_content'", LinearLayout.class);
        viewHolder.tv_number = Utils.castView(Utils.findRequiredView(view, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'", TextView.class);
        viewHolder.tv_1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'", TextView.class);
        viewHolder.tv_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_2, "field 'tv_2'"), R.id.tv_2, "field 'tv_2'", TextView.class);
        viewHolder.tv_3 = Utils.castView(Utils.findRequiredView(view, R.id.tv_3, "field 'tv_3'"), R.id.tv_3, "field 'tv_3'", TextView.class);
        viewHolder.tv_4 = Utils.castView(Utils.findRequiredView(view, R.id.tv_4, "field 'tv_4'"), R.id.tv_4, "field 'tv_4'", TextView.class);
        // Colors and drawables go through ContextCompat, which resolves them against this view's
        // context and theme and so follows a themed or night context.
        Context context = view.getContext();
        Resources res = context.getResources();
        viewHolder.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
        viewHolder.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
        viewHolder.ic_ticked = ContextCompat.getDrawable(context, R.drawable.ic_ticked);
        viewHolder.ic_wrong = ContextCompat.getDrawable(context, R.drawable.ic_wrong);
        viewHolder.ic_warning = ContextCompat.getDrawable(context, R.drawable.ic_warning);
        viewHolder.bg_button_green_2 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_2);
        viewHolder.bg_button_red = ContextCompat.getDrawable(context, R.drawable.bg_button_red);
        viewHolder.bg_button_white_2 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_2);
        // Loaded with getString and no arguments, so any format placeholders in the string stay
        // unfilled until the adapter formats it.
        viewHolder.question_number = res.getString(R.string.question_number);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
