/*
 * Fills a WordDSFragment's recycler view and three placeholder views by id in the constructor. It
 * uses ButterKnife's Utils, which fails when a view is missing or has the wrong type. No colours
 * or strings are read here; the fragment gets its error text through getString when it shows it.
 */
package com.belmevex.mytest.fragment.detail_word;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import butterknife.internal.Utils;
import butterknife.internal.Utils;

public class WordDSFragment_ViewBinding implements Unbinder {

    public WordDSFragment_ViewBinding(WordDSFragment target, View source) {
        // Each id must exist in item_vp_detail_search, the layout the fragment inflates and then
        // binds.
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'recyclerView'"), R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.placeHolder = Utils.castView(Utils.findRequiredView(source, R.id.place_holder, "field 'placeHolder'"), R.id.place_holder, "field 'placeHolder'", RelativeLayout.class);
        target.placeHolderImageView = Utils.castView(Utils.findRequiredView(source, R.id.place_holder_img, "field 'placeHolderImageView'"), R.id.place_holder_img, "field 'placeHolderImageView'", ImageView.class);
        target.placeHolderTextView = Utils.castView(Utils.findRequiredView(source, R.id.place_holder_tv, "field 'placeHolderTextView'"), R.id.place_holder_tv, "field 'placeHolderTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
