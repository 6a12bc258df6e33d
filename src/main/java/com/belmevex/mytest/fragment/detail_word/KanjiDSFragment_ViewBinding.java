/*
 * Binds a KanjiDSFragment's list and three placeholder views by id from the inflated view. It then
 * reads several string resources and stores only the loading-error text on the target. All of this
 * happens in the constructor, so it has to run after the layout exists. ButterKnife's Utils fails
 * when a view is missing or has another type.
 */
package com.belmevex.mytest.fragment.detail_word;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import butterknife.internal.Utils;
import butterknife.internal.Utils;

public class KanjiDSFragment_ViewBinding implements Unbinder {

    /**
     * Each lookup carries the field name, so a missing or mistyped view is reported against the
     * field it was meant to fill.
     */
    public KanjiDSFragment_ViewBinding(KanjiDSFragment target, View source) {
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'recyclerView'"), R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.placeHolder = Utils.castView(Utils.findRequiredView(source, R.id.place_holder, "field 'placeHolder'"), R.id.place_holder, "field 'placeHolder'", RelativeLayout.class);
        target.placeHolderImageView = Utils.castView(Utils.findRequiredView(source, R.id.place_holder_img, "field 'placeHolderImageView'"), R.id.place_holder_img, "field 'placeHolderImageView'", ImageView.class);
        target.placeHolderTextView = Utils.castView(Utils.findRequiredView(source, R.id.place_holder_tv, "field 'placeHolderTextView'"), R.id.place_holder_tv, "field 'placeHolderTextView'", TextView.class);

        final Resources res = source.getContext().getResources();
        res.getString(R.string.loading);
        // loadingSearchDetailError is the only string field this binding sets on the target.
        target.loadingSearchDetailError = res.getString(R.string.loadingError);
        res.getString(R.string.no_connect);
        res.getString(R.string.empty);
        res.getString(R.string.language);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
