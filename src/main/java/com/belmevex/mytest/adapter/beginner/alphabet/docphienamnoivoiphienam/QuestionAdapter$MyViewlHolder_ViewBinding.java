/*
 * Fills a QuestionAdapter.MyViewlHolder with its card, its text view and its light and night
 * backgrounds, in the shape of a ButterKnife binding class; unbind is empty. The holder's own
 * constructor calls ButterKnife.bind, so this runs for every holder that QuestionAdapter and
 * QuestionListAdapter create.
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

public class QuestionAdapter$MyViewlHolder_ViewBinding implements Unbinder {
    @Keep2
    public QuestionAdapter$MyViewlHolder_ViewBinding(QuestionAdapter.MyViewlHolder myViewlHolder, View view) {
        myViewlHolder.card_item_nghe_noi_phien_am = Utils.findRequiredViewAsType(view, R.id.card_item_nghe_noi_phien_am, "field 'card_item_nghe_noi_phien_am'", CardView.class);
        myViewlHolder.txt_item_nghe_noi_phien_am = Utils.castView(Utils.findRequiredView(view, R.id.txt_item_nghe_noi_phien_am, "field 'txt_item_nghe_noi_phien_am'"), R.id.txt_item_nghe_noi_phien_am, "field 'txt_item_nghe_noi_phien_am'", TextView.class);
        Context context = view.getContext();
        // Fields without the _2 suffix receive the _2 drawables, matching the holder's
        // @BindDrawable annotations.
        myViewlHolder.bg_button_white_17_light = ContextCompat.getDrawable(context, R.drawable.bg_button_white_17_light_2);
        myViewlHolder.bg_button_white_17_night = ContextCompat.getDrawable(context, R.drawable.bg_button_white_17_night_2);
    }

    public void unbind() {
    }
}
