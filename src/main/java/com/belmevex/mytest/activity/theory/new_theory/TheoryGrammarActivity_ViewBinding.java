/*
 * Fills TheoryGrammarActivity's view fields and its two string fields from a root view. Each view
 * is looked up by id as a required view and cast to the field's declared type. ButterKnife's Utils
 * raises an error naming the field when the id is missing or the type does not match. The strings
 * come from the resources of the root view's context. unbind does nothing, so the activity keeps
 * every reference it was given.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class TheoryGrammarActivity_ViewBinding implements Unbinder {
    @Keep2
    public TheoryGrammarActivity_ViewBinding(TheoryGrammarActivity target, View source) {
        // findRequiredViewAsType does the lookup and the cast in one call. The lines below do the
        // same in two steps, and either form gives the same result.
        target.btn_info = Utils.findRequiredViewAsType(source, R.id.btn_info, "field 'btn_info'", ImageView.class);
        target.btn_setting = Utils.castView(Utils.findRequiredView(source, R.id.btn_setting, "field 'btn_setting'"), R.id.btn_setting, "field 'btn_setting'", ImageView.class);
        target.btn_back = Utils.castView(Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back'"), R.id.btn_back, "field 'btn_back'", ImageView.class);
        target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        target.btn_flashcard = Utils.castView(Utils.findRequiredView(source, R.id.btn_flashcard, "field 'btn_flashcard'"), R.id.btn_flashcard, "field 'btn_flashcard'", CardView.class);
        target.rv_theory_grammar = Utils.castView(Utils.findRequiredView(source, R.id.rv_theory_grammar, "field 'rv_theory_grammar'"), R.id.rv_theory_grammar, "field 'rv_theory_grammar'", RecyclerView.class);
        target.containerAdView = Utils.castView(Utils.findRequiredView(source, R.id.ad_view_container, "field 'containerAdView'"), R.id.ad_view_container, "field 'containerAdView'", LinearLayout.class);

        // The strings come from the view's context, which is the activity's context when bound to
        // its root view.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.unit_number = res.getString(R.string.unit_number);
        target.des_info_test_theory_v2 = res.getString(R.string.des_info_test_theory_v2);
    }

    @Override
    public void unbind() {
        // no bindings are held by this class
    }
}
