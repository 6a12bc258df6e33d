/*
 * Binds an alphabet row holder to its item view by looking up each required view by id in source
 * and casting it to its field type. It then loads two background drawables from the view's
 * context, so AlphabetAdapter can pick light or night at bind time. Every field must be set here
 * before the adapter first binds data.
 */
package com.belmevex.mytest.adapter.beginner.alphabet;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;
import com.belmevex.mytest.R;

public class AlphabetAdapter$MyViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public AlphabetAdapter$MyViewHolder_ViewBinding(AlphabetAdapter.MyViewHolder target, View source) {
        // The description string names the field in the error raised when the id is absent from
        // source.
        target.relative_alphabet = Utils.findRequiredViewAsType(source, R.id.relative_alphabet, "field 'relative_alphabet'", RelativeLayout.class);
        target.text_ques = Utils.castView(Utils.findRequiredView(source, R.id.text_ques, "field 'text_ques'"), R.id.text_ques, "field 'text_ques'", TextView.class);
        target.text_sub = Utils.castView(Utils.findRequiredView(source, R.id.text_sub, "field 'text_sub'"), R.id.text_sub, "field 'text_sub'", TextView.class);
        target.card_alphabet = Utils.castView(Utils.findRequiredView(source, R.id.card_alphabet, "field 'card_alphabet'"), R.id.card_alphabet, "field 'card_alphabet'", CardView.class);
        Context context = source.getContext();
        target.bg_button_white_7 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_7);
        target.bg_button_white_7_night = ContextCompat.getDrawable(context, R.drawable.bg_button_white_7_night_2);
    }

    /**
     * Has no body: fields stay set after this call.
     */
    @Override
    public void unbind() {
    }
}
