/*
 * Fills the fragment's five view fields and its unit_number string from the inflated layout and
 * its resources, then clears the view fields again on unbind. Each view is looked up as required
 * and must have the stated type; the string is read once from the view's context.
 */
package com.belmevex.mytest.fragment.theory;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.spinner.CustomSpinner;

public class TheoryVocabularyFragment_ViewBinding implements Unbinder {
    private TheoryVocabularyFragment target;

    public TheoryVocabularyFragment_ViewBinding(TheoryVocabularyFragment target, View source) {
        this.target = target;

        // A view missing from the layout or of the wrong type makes the lookup throw, with the
        // field name in the message.
        target.btn_select_lesson = Utils.findRequiredViewAsType(source, R.id.btn_select_lesson, "field 'btn_select_lesson'", CardView.class);
        target.sp_select_lesson = Utils.findRequiredViewAsType(source, R.id.sp_select_lesson, "field 'sp_select_lesson'", CustomSpinner.class);
        target.btn_flashcard = Utils.findRequiredViewAsType(source, R.id.btn_flashcard, "field 'btn_flashcard'", CardView.class);
        target.rv_theory_vocab = Utils.findRequiredViewAsType(source, R.id.rv_theory_kanji, "field 'rv_theory_vocab'", RecyclerView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", CardView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.unit_number = res.getString(R.string.unit_number);
    }

    @Override
    public void unbind() {
        TheoryVocabularyFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // unit_number is left set; only view references are cleared.
        target.btn_select_lesson = null;
        target.sp_select_lesson = null;
        target.btn_flashcard = null;
        target.rv_theory_vocab = null;
        target.btn_next = null;
    }
}
