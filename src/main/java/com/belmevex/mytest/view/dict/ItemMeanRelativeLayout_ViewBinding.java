package com.belmevex.mytest.view.dict;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.view.furiganaview.FuriganaTextView;

import annotation.Keep2;

public class ItemMeanRelativeLayout_ViewBinding implements Unbinder {

    @Keep2
    public ItemMeanRelativeLayout_ViewBinding(ItemMeanRelativeLayout target, View source) {
        target.iv_speak = Utils.findRequiredViewAsType(source, 2131362880, "field 'iv_speak'", ImageView.class);
        target.tv_kind = Utils.castView(Utils.findRequiredView(source, 2131364296, "field 'tv_kind'"), 2131364296, "field 'tv_kind'", TextView.class);
        target.tv_mean = Utils.castView(Utils.findRequiredView(source, 2131364323, "field 'tv_mean'"), 2131364323, "field 'tv_mean'", TextView.class);
        target.example_fv = Utils.castView(Utils.findRequiredView(source, 2131362471, "field 'example_fv'"), 2131362471, "field 'example_fv'", FuriganaTextView.class);
        target.example_mean = Utils.castView(Utils.findRequiredView(source, 2131362472, "field 'example_mean'"), 2131362472, "field 'example_mean'", TextView.class);
    }

    /**
     * The binding keeps no views and set no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
