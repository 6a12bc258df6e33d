/*
 * Fills a SentenceDSFragment's four view fields by id, and its colour and five string fields from
 * resources, all in the constructor. Views go through ButterKnife's Utils, which fails when one is
 * missing or has another type. Colours are read through ContextCompat with the view's context.
 * unbind releases nothing, so the fields keep referring to the views they were given.
 */
package com.belmevex.mytest.fragment.detail_word;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;
import butterknife.internal.Utils;

public class SentenceDSFragment_ViewBinding implements Unbinder {

    public SentenceDSFragment_ViewBinding(SentenceDSFragment target, View source) {
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'recyclerView'"), R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.placeHolder = Utils.castView(Utils.findRequiredView(source, R.id.place_holder, "field 'placeHolder'"), R.id.place_holder, "field 'placeHolder'", RelativeLayout.class);
        target.placeHolderImageView = Utils.castView(Utils.findRequiredView(source, R.id.place_holder_img, "field 'placeHolderImageView'"), R.id.place_holder_img, "field 'placeHolderImageView'", ImageView.class);
        target.placeHolderTextView = Utils.castView(Utils.findRequiredView(source, R.id.place_holder_tv, "field 'placeHolderTextView'"), R.id.place_holder_tv, "field 'placeHolderTextView'", TextView.class);

        final Context context = source.getContext();
        final Resources res = context.getResources();
        ContextCompat.getColor(context, R.color.colorTextDefaultNight);
        ContextCompat.getColor(context, R.color.colorTextDefault);
        ContextCompat.getColor(context, R.color.colorKindMatchesNight);
        // colorKindMatches receives the colorMeanMatches colour, and SentenceDSFragment paints its
        // highlighted text with this value.
        target.colorKindMatches = ContextCompat.getColor(context, R.color.colorMeanMatches);
        // All five strings must be set before onViewCreated reads language and
        // noConnectSearchDetailError.
        target.loading = res.getString(R.string.loading);
        target.loadingSearchDetailError = res.getString(R.string.loadingError);
        target.noConnectSearchDetailError = res.getString(R.string.no_connect);
        target.noResult = res.getString(R.string.empty);
        target.language = res.getString(R.string.language);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
