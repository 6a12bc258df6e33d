/*
 * Fills the two view fields of an ItemProRelativeLayout from its inflated layout when ButterKnife
 * binds it. It fails with an exception naming the field if the tv_pro or iv_speak id is missing or
 * holds a view of another class.
 */
package com.belmevex.mytest.view.dict;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;
import com.belmevex.mytest.R;

public class ItemProRelativeLayout_ViewBinding implements Unbinder {

    @Keep2
    public ItemProRelativeLayout_ViewBinding(ItemProRelativeLayout target, View source) {
        target.iv_speak = Utils.findRequiredViewAsType(source, R.id.iv_speak, "field 'iv_speak'", ImageView.class);
        target.tv_pro = Utils.castView(Utils.findRequiredView(source, R.id.tv_pro, "field 'tv_pro'"), R.id.tv_pro, "field 'tv_pro'", TextView.class);
    }

    /**
     * The binding keeps no views and set no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
