/*
 * Binds four views of a history sheet's layout into the fragment's fields. It looks each one up by
 * id in the given root view and casts it to the field's type. Every lookup is required, so an id
 * that is missing or has another type makes the constructor throw instead of leaving a field null.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import annotations.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.google.android.material.appbar.AppBarLayout;

public class BsHistoryDictFragment_ViewBinding implements Unbinder {
    /**
     * The quoted field names only label the error raised when a lookup or cast fails.
     */
    @Keep2
    public BsHistoryDictFragment_ViewBinding(BsHistoryDictFragment bsHistoryDictFragment, View view) {
        bsHistoryDictFragment.view_container = Utils.findRequiredViewAsType(view, R.id.view_container, "field 'view_container'", CardView.class);
        bsHistoryDictFragment.app_bar = Utils.castView(Utils.findRequiredView(view, R.id.app_bar, "field 'app_bar'"), R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        bsHistoryDictFragment.rv_history = Utils.castView(Utils.findRequiredView(view, R.id.rv_history, "field 'rv_history'"), R.id.rv_history, "field 'rv_history'", RecyclerView.class);
        bsHistoryDictFragment.btn_close = Utils.castView(Utils.findRequiredView(view, R.id.btn_close, "field 'btn_close'"), R.id.btn_close, "field 'btn_close'", ImageView.class);
    }

    /**
     * The binding keeps no views and set no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
