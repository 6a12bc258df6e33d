/*
 * Binds TheoryGrammarFragment's annotated view fields to the views of an inflated layout and
 * resolves its unit_number string; unbind clears the view fields again.
 */
package com.belmevex.mytest.fragment.theory;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.spinner.CustomSpinner;

public class TheoryGrammarFragment_ViewBinding implements Unbinder {
    private TheoryGrammarFragment target;

    @UiThread
    public TheoryGrammarFragment_ViewBinding(TheoryGrammarFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // a layout change fails at bind time.
        target.btn_select_lesson = Utils.findRequiredViewAsType(source, R.id.btn_select_lesson, "field 'btn_select_lesson'", CardView.class);
        target.sp_select_lesson = Utils.findRequiredViewAsType(source, R.id.sp_select_lesson, "field 'sp_select_lesson'", CustomSpinner.class);
        target.btn_flashcard = Utils.findRequiredViewAsType(source, R.id.btn_flashcard, "field 'btn_flashcard'", CardView.class);
        // The grammar list uses the rv_theory_kanji id because the fragment inflates the kanji
        // layout.
        target.rv_theory_grammar = Utils.findRequiredViewAsType(source, R.id.rv_theory_kanji, "field 'rv_theory_grammar'", RecyclerView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", CardView.class);
        Context context = source.getContext();
        target.unit_number = context.getResources().getString(R.string.unit_number);
    }

    @Override
    @CallSuper
    public void unbind() {
        TheoryGrammarFragment target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are cleared; unit_number keeps its string.
        target.btn_select_lesson = null;
        target.sp_select_lesson = null;
        target.btn_flashcard = null;
        target.rv_theory_grammar = null;
        target.btn_next = null;
    }
}
