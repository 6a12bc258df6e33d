/*
 * Fills TheoryKanjiFragment's view fields and its unit_number string from an inflated layout. The
 * constructor looks up each view by id, and unbind releases the view references.
 */
package com.belmevex.mytest.fragment.theory;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.spinner.CustomSpinner;

public class TheoryKanjiFragment_ViewBinding implements Unbinder {
  private TheoryKanjiFragment target;

  public TheoryKanjiFragment_ViewBinding(TheoryKanjiFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or has
    // another type.
    target.btn_select_lesson = Utils.findRequiredViewAsType(source, R.id.btn_select_lesson, "field 'btn_select_lesson'", CardView.class);
    target.sp_select_lesson = Utils.findRequiredViewAsType(source, R.id.sp_select_lesson, "field 'sp_select_lesson'", CustomSpinner.class);
    target.btn_flashcard = Utils.findRequiredViewAsType(source, R.id.btn_flashcard, "field 'btn_flashcard'", CardView.class);
    target.rv_theory_kanji = Utils.findRequiredViewAsType(source, R.id.rv_theory_kanji, "field 'rv_theory_kanji'", RecyclerView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", CardView.class);

    Context context = source.getContext();
    target.unit_number = context.getResources().getString(R.string.unit_number);
  }

  @Override
  public void unbind() {
    TheoryKanjiFragment target = this.target;
    // Only the first unbind works. Calling it again throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are nulled. unit_number keeps its string.
    target.btn_select_lesson = null;
    target.sp_select_lesson = null;
    target.btn_flashcard = null;
    target.rv_theory_kanji = null;
    target.btn_next = null;
  }
}
