/*
 * Binds an AnswerChooseTestAdapter.ViewHolder to its item view, matching what the holder's
 * annotations declare. Six required views are looked up and cast to their field types, then two
 * colors, six drawables and one format string are loaded through the item's context. unbind does
 * nothing, so the holder keeps every reference it was given.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

public class AnswerChooseTestAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Reached through ButterKnife.bind in the holder's constructor; view is the inflated
     * item_answer_choose root.
     */
    public AnswerChooseTestAdapter$ViewHolder_ViewBinding(AnswerChooseTestAdapter.ViewHolder viewHolder, View view) {
        // findRequiredView throws when the id is absent, and castView throws when the view is not
        // the given class; the quoted field name appears in either error.
        View itemContentView = Utils.findRequiredView(view, R.id.item_content, "field 'item_content'");
        viewHolder.item_content = Utils.castView(itemContentView, R.id.item_content, "field 'item_content'", LinearLayout.class);
        View numberView = Utils.findRequiredView(view, R.id.tv_number, "field 'tv_number'");
        viewHolder.tv_number = Utils.castView(numberView, R.id.tv_number, "field 'tv_number'", TextView.class);
        View firstView = Utils.findRequiredView(view, R.id.tv_1, "field 'tv_1'");
        viewHolder.tv_1 = Utils.castView(firstView, R.id.tv_1, "field 'tv_1'", TextView.class);
        View secondView = Utils.findRequiredView(view, R.id.tv_2, "field 'tv_2'");
        viewHolder.tv_2 = Utils.castView(secondView, R.id.tv_2, "field 'tv_2'", TextView.class);
        View thirdView = Utils.findRequiredView(view, R.id.tv_3, "field 'tv_3'");
        viewHolder.tv_3 = Utils.castView(thirdView, R.id.tv_3, "field 'tv_3'", TextView.class);
        View fourthView = Utils.findRequiredView(view, R.id.tv_4, "field 'tv_4'");
        viewHolder.tv_4 = Utils.castView(fourthView, R.id.tv_4, "field 'tv_4'", TextView.class);
        // Resources come from the item's own context, so the colors and drawables resolve against
        // that context's theme.
        Context context = view.getContext();
        Resources resources = context.getResources();
        viewHolder.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
        viewHolder.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
        viewHolder.ic_ticked = ContextCompat.getDrawable(context, R.drawable.ic_ticked);
        viewHolder.ic_wrong = ContextCompat.getDrawable(context, R.drawable.ic_wrong);
        viewHolder.ic_warning = ContextCompat.getDrawable(context, R.drawable.ic_warning);
        viewHolder.bg_button_green_2 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_2);
        viewHolder.bg_button_red = ContextCompat.getDrawable(context, R.drawable.bg_button_red);
        viewHolder.bg_button_white_2 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_2);
        // Used by onBindViewHolder as a String.format pattern with the one-based question index.
        viewHolder.question_number = resources.getString(R.string.question_number_2);
    }

    /**
     * Leaves every bound field set; nothing is released when the holder is unbound.
     */
    @Override
    public void unbind() {
        // Bindings are not cleared
    }
}
