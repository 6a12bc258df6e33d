package com.belmevex.mytest.view.dict;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

/**
 * Fills iv_speak and tv_pro. Binding fails if the inflated view lacks either id.
 */
public class ItemProRelativeLayout_ViewBinding implements Unbinder {

    @Keep2
    public ItemProRelativeLayout_ViewBinding(ItemProRelativeLayout target, View source) {
        target.iv_speak = Utils.findRequiredViewAsType(source, 2131362880, "field 'iv_speak'", ImageView.class);
        target.tv_pro = Utils.castView(Utils.findRequiredView(source, 2131364415, "field 'tv_pro'"), 2131364415, "field 'tv_pro'", TextView.class);
    }

    /**
     * The binding keeps no views and set no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
