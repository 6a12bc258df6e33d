/*
 * Fills a SentenceDSAdapter.ViewHolder with its root layout, furigana view and meaning text. It
 * then resolves four text colours from the row's context: a day and a night variant of gray and of
 * accent. ButterKnife.bind in SentenceDSAdapter finds this constructor by the holder's class name
 * plus _ViewBinding.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.furiganaview.FuriganaTextView;

import annotation.Keep2;

public class SentenceDSAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public SentenceDSAdapter$ViewHolder_ViewBinding(SentenceDSAdapter.ViewHolder target, View source) {
        super();
        // The ids looked up here are sentence_ds_adapter_view_holder_view, example_fv and
        // example_mean; the row layout must contain each of them, or binding throws an exception
        // naming the field.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.sentence_ds_adapter_view_holder_view, "field \'rootView\'", LinearLayout.class);
        target.exampleFuriganaView = Utils.castView(Utils.findRequiredView(source, R.id.example_fv, "field \'exampleFuriganaView\'"), R.id.example_fv, "field \'exampleFuriganaView\'", FuriganaTextView.class);
        target.exampleMeanTV = Utils.castView(Utils.findRequiredView(source, R.id.example_mean, "field \'exampleMeanTV\'"), R.id.example_mean, "field \'exampleMeanTV\'", TextView.class);
        Context context = source.getContext();
        target.colorTextGray = ContextCompat.getColor(context, R.color.color_text_gray);
        target.colorTextGrayNight = ContextCompat.getColor(context, R.color.color_white_2);
        target.colorTextAccentNight = ContextCompat.getColor(context, R.color.color_text_accent_night);
        target.colorTextAccent = ContextCompat.getColor(context, R.color.color_text_accent_2);
    }

    @Override
    public void unbind() {
    }
}
