/*
 * Fills the six view fields of ChooseWordGameFragment from its inflated layout by ID. Each lookup
 * uses Butter Knife's required-view helpers, which throw with the quoted field description when
 * the view is missing or, where a type is given, of another type.
 */
package com.belmevex.mytest.fragment.theory.game;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;
import com.belmevex.mytest.R;

public class ChooseWordGameFragment_ViewBinding implements Unbinder {

    /**
     * ButterKnife.bind reaches this constructor by class name and its (target, View) signature, so
     * both must stay as they are.
     */
    @Keep2
    public ChooseWordGameFragment_ViewBinding(ChooseWordGameFragment fragment, View view) {
        fragment.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        fragment.rv_1 = Utils.castView(Utils.findRequiredView(view, R.id.rv_1, "field 'rv_1'"), R.id.rv_1, "field 'rv_1'", RecyclerView.class);
        fragment.btn_start = Utils.castView(Utils.findRequiredView(view, R.id.btn_start, "field 'btn_start'"), R.id.btn_start, "field 'btn_start'", CardView.class);
        fragment.relative_sound = Utils.castView(Utils.findRequiredView(view, R.id.relative_sound, "field 'relative_sound'"), R.id.relative_sound, "field 'relative_sound'", RelativeLayout.class);
        // view_mute is stored as a plain View, so only its presence is checked, not its type.
        fragment.view_mute = Utils.findRequiredView(view, R.id.view_mute, "field 'view_mute'");
        fragment.btn_infor = Utils.castView(Utils.findRequiredView(view, R.id.btn_infor, "field 'btn_infor'"), R.id.btn_infor, "field 'btn_infor'", CardView.class);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
