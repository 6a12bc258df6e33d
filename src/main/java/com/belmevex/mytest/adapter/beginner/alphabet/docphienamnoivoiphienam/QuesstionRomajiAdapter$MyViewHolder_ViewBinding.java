/*
 * Fills a QuesstionRomajiAdapter.MyViewHolder with its card, its two text views and its light and
 * night card backgrounds from an inflated row, in the shape of a ButterKnife binding class. All
 * lookups run in the constructor, and the empty unbind leaves the fields in place.
 */
package com.belmevex.mytest.adapter.beginner.alphabet.docphienamnoivoiphienam;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotations.Keep2;

public class QuesstionRomajiAdapter$MyViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public QuesstionRomajiAdapter$MyViewHolder_ViewBinding(QuesstionRomajiAdapter.MyViewHolder myViewHolder, View view) {
        // A missing id or a view of another type makes these lookups fail instead of leaving a
        // field null.
        myViewHolder.card_result = Utils.findRequiredViewAsType(view, R.id.card_result, "field 'card_result'", CardView.class);
        myViewHolder.txt_item_hira_result = Utils.castView(Utils.findRequiredView(view, R.id.txt_item_hira_result, "field 'txt_item_hira_result'"), R.id.txt_item_hira_result, "field 'txt_item_hira_result'", TextView.class);
        myViewHolder.txt_item_phienam_result = Utils.castView(Utils.findRequiredView(view, R.id.txt_item_phienam_result, "field 'txt_item_phienam_result'"), R.id.txt_item_phienam_result, "field 'txt_item_phienam_result'", TextView.class);
        Context context = view.getContext();
        // The _2 drawables go into fields without that suffix, the same pairing that the holder's
        // @BindDrawable annotations declare.
        myViewHolder.bg_button_white_17_light = ContextCompat.getDrawable(context, R.drawable.bg_button_white_17_light_2);
        myViewHolder.bg_button_white_17_night = ContextCompat.getDrawable(context, R.drawable.bg_button_white_17_night_2);
    }

    public void unbind() {
    }
}
