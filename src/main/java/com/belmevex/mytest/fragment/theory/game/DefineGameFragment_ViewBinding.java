/*
 * Fills rv_1, rv_2 and btn_start of DefineGameFragment from its inflated layout by ID; each Butter
 * Knife required-view helper throws with the quoted field description if a view is missing or has
 * another type.
 */
package com.belmevex.mytest.fragment.theory.game;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;
import com.belmevex.mytest.R;

public class DefineGameFragment_ViewBinding implements Unbinder {
    /**
     * ButterKnife.bind reaches this constructor by class name and its (target, View) signature.
     */
    @Keep2
    public DefineGameFragment_ViewBinding(DefineGameFragment fragment, View view) {
        fragment.rv_2 = Utils.findRequiredViewAsType(view, R.id.rv_2, "field 'rv_2'", RecyclerView.class);
        fragment.rv_1 = Utils.castView(Utils.findRequiredView(view, R.id.rv_1, "field 'rv_1'"), R.id.rv_1, "field 'rv_1'", RecyclerView.class);
        fragment.btn_start = Utils.castView(Utils.findRequiredView(view, R.id.btn_start, "field 'btn_start'"), R.id.btn_start, "field 'btn_start'", CardView.class);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
