/*
 * Fills the view and resource fields of AlphabetFragment from an inflated layout, the work behind
 * ButterKnife.bind in onCreateView. Views are looked up by id in source, and colors and drawables
 * are loaded through the context of source. unbind leaves every field as it is.
 */
package com.belmevex.mytest.fragment.beginner.alphabet;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class AlphabetFragment_ViewBinding implements Unbinder {

    @Keep2
    public AlphabetFragment_ViewBinding(AlphabetFragment target, View source) {
        // Each lookup throws an exception naming the field when source lacks the id or holds a
        // view of another type.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.recycle_alphabet = Utils.castView(Utils.findRequiredView(source, R.id.recycle_alphabet, "field 'recycle_alphabet'"), R.id.recycle_alphabet, "field 'recycle_alphabet'", RecyclerView.class);
        target.line_audio_right = Utils.castView(Utils.findRequiredView(source, R.id.line_audio_right, "field 'line_audio_right'"), R.id.line_audio_right, "field 'line_audio_right'", LinearLayout.class);
        target.line_audio_top = Utils.castView(Utils.findRequiredView(source, R.id.line_audio_top, "field 'line_audio_top'"), R.id.line_audio_top, "field 'line_audio_top'", LinearLayout.class);
        target.line_audio_bottom = Utils.castView(Utils.findRequiredView(source, R.id.line_audio_bottom, "field 'line_audio_bottom'"), R.id.line_audio_bottom, "field 'line_audio_bottom'", LinearLayout.class);

        // Colors and drawables are resolved from the context of source, so they follow its
        // resource configuration.
        Context context = source.getContext();
        target.colorTextBlack = ContextCompat.getColor(context, R.color.color_text_black_2);
        target.colorWhite = ContextCompat.getColor(context, R.color.color_white_2);
        target.colorGreen = ContextCompat.getColor(context, R.color.color_green_2);
        target.ic_play_alphabet = ContextCompat.getDrawable(context, R.drawable.ic_play_alphabet_2);
        target.ic_pause = ContextCompat.getDrawable(context, R.drawable.ic_pause_2);
        target.bg_button_white_7_light = ContextCompat.getDrawable(context, R.drawable.bg_button_white_7);
        target.bg_button_white_7_night = ContextCompat.getDrawable(context, R.drawable.bg_button_white_7_night_2);
        target.bg_button_white_7_1 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_7_1_2);
        target.bg_button_white_7_1_night = ContextCompat.getDrawable(context, R.drawable.bg_button_white_7_1_night_2);
    }

    /**
     * Releases nothing, so the fragment keeps its view and drawable references after its view is
     * destroyed.
     */
    @Override
    public void unbind() {
    }
}
