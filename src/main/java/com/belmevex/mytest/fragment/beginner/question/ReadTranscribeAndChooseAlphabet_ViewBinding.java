/*
 * Binds the choose-alphabet view: the constructor finds the choice grid and the romaji prompt in
 * the source hierarchy, throwing with the field name if either is missing or of the wrong type,
 * then loads the six backgrounds for correct, wrong and grayed states. unbind is empty, so the
 * fields stay assigned.
 */
package com.belmevex.mytest.fragment.beginner.question;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class ReadTranscribeAndChooseAlphabet_ViewBinding implements Unbinder {

    @Keep2
    public ReadTranscribeAndChooseAlphabet_ViewBinding(ReadTranscribeAndChooseAlphabet target, View source) {
        // Ánh xạ Views
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.txt_RomajiQuestion = Utils.castView(Utils.findRequiredView(source, R.id.txt_RomajiQuestion, "field 'txt_RomajiQuestion'"), R.id.txt_RomajiQuestion, "field 'txt_RomajiQuestion'", TextView.class);
        Context context = source.getContext();
        // The 32 drawables mark a correct pick and the 34 drawables a wrong one, light for
        // themeMode 0 and night otherwise; 22 light and black are the grayed backgrounds
        // HolderUpdateRunnable applies.
        target.bg_button_white_32_light = ContextCompat.getDrawable(context, R.drawable.bg_button_white_32_light_2);
        target.bg_button_white_32_night = ContextCompat.getDrawable(context, R.drawable.bg_button_white_32_night_2);
        target.bg_button_white_34_light = ContextCompat.getDrawable(context, R.drawable.bg_button_white_34_light_2);
        target.bg_button_white_34_night = ContextCompat.getDrawable(context, R.drawable.bg_button_white_34_night_2);
        target.bg_button_white_22_light = ContextCompat.getDrawable(context, R.drawable.bg_button_white_22_light);
        target.bg_button_black = ContextCompat.getDrawable(context, R.drawable.bg_button_black_2);
    }

    @Override
    public void unbind() {
        // Không giữ tham chiếu nào nên không có gì để giải phóng
    }
}
