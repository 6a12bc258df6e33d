/*
 * Fills the five view fields of an ItemMeanRelativeLayout by looking up each id under the inflated
 * view and checking its class. ButterKnife.bind in that class creates this binding, so the field
 * names and ids here must match its @BindView fields. The quoted field names are used in the
 * exception raised when a view is missing or has the wrong type.
 */
package com.belmevex.mytest.view.dict;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.furiganaview.FuriganaTextView;

import annotation.Keep2;

public class ItemMeanRelativeLayout_ViewBinding implements Unbinder {

    /**
     * Fails on the first absent or mistyped id, so removing or retyping any of these ids in the
     * layout breaks construction of the row.
     */
    @Keep2
    public ItemMeanRelativeLayout_ViewBinding(ItemMeanRelativeLayout target, View source) {
        // iv_speak uses the combined find-and-cast helper, while the other fields find and then
        // cast in two calls; the result is the same.
        target.iv_speak = Utils.findRequiredViewAsType(source, R.id.iv_speak, "field 'iv_speak'", ImageView.class);
        target.tv_kind = Utils.castView(Utils.findRequiredView(source, R.id.tv_kind, "field 'tv_kind'"), R.id.tv_kind, "field 'tv_kind'", TextView.class);
        target.tv_mean = Utils.castView(Utils.findRequiredView(source, R.id.tv_mean, "field 'tv_mean'"), R.id.tv_mean, "field 'tv_mean'", TextView.class);
        target.example_fv = Utils.castView(Utils.findRequiredView(source, R.id.example_fv, "field 'example_fv'"), R.id.example_fv, "field 'example_fv'", FuriganaTextView.class);
        target.example_mean = Utils.castView(Utils.findRequiredView(source, R.id.example_mean, "field 'example_mean'"), R.id.example_mean, "field 'example_mean'", TextView.class);
    }

    /**
     * The binding keeps no views and set no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
