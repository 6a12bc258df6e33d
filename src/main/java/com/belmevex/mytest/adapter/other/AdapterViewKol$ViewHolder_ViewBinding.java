/*
 * Wires an AdapterViewKol.ViewHolder to its row view. It looks up the certificate image and the
 * actor text by id through ButterKnife's required-view helpers, which throw if a view is absent or
 * has another type, then loads the holder's loading drawable from the row's context.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class AdapterViewKol$ViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public AdapterViewKol$ViewHolder_ViewBinding(AdapterViewKol.ViewHolder target, View source) {
        target.iv_certificate = Utils.findRequiredViewAsType(source, R.id.iv_certificate, "field 'iv_certificate'", ImageView.class);
        target.tv_actor = Utils.castView(Utils.findRequiredView(source, R.id.tv_actor, "field 'tv_actor'"), R.id.tv_actor, "field 'tv_actor'", TextView.class);

        Context context = source.getContext();
        target.hg_loading = ContextCompat.getDrawable(context, R.drawable.hg_loading_2);
    }

    @Override
    public void unbind() {
    }
}
