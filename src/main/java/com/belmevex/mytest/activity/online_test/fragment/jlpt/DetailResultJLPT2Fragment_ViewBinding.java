/*
 * Binds DetailResultJLPT2Fragment's rv_result: the constructor finds R.id.rv_result in the given
 * view and casts it to RecyclerView, and it throws if the view is missing or of another type.
 * unbind nulls that field and its own target, so a second unbind does nothing.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import butterknife.internal.Utils;

public class DetailResultJLPT2Fragment_ViewBinding implements Unbinder {

    private DetailResultJLPT2Fragment target;

    public DetailResultJLPT2Fragment_ViewBinding(DetailResultJLPT2Fragment detailResultJLPT2Fragment, View view) {
        this.target = detailResultJLPT2Fragment;

        detailResultJLPT2Fragment.rv_result = Utils.castView(Utils.findRequiredView(view, R.id.rv_result, "field 'rv_result'"), R.id.rv_result, "field 'rv_result'", RecyclerView.class);
    }

    /**
     * Clears the views bound into the target; no listener view is kept.
     */
    @Override
    public void unbind() {
        if (target != null) {
            target.rv_result = null;
            target = null;
        }
    }
}
