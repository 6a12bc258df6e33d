/*
 * Wires WordReviewActivity's views. The constructor finds each required id under source, casts it
 * to its widget type and stores it on target. Five clickable views also get a listener that calls
 * back into target. Each of these is kept in a field here so unbind can clear its listener later.
 * Views are looked up one after another, so a missing id or wrong type stops the bindings that
 * follow it.
 */
package com.belmevex.mytest.activity.practice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class WordReviewActivity_ViewBinding implements Unbinder {
  /**
   * These are the views that received a click listener, kept only so unbind can reach them again;
   * each stays null until the constructor records it.
   */
  public View fabVocabView;
  public View fabGrammarView;
  public View fabQuestionView;
  public View icCloseView;
  public View backgroundQuestionView;

  public WordReviewActivity_ViewBinding(WordReviewActivity target, View source) {
    target.btn_back = Utils.castView(
        Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back'"), R.id.btn_back, "field 'btn_back'", ImageView.class);
    target.tv_title = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
    target.layout_content = Utils.castView(
        Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    // view is reused for each clickable id: found once, cast for the target field, remembered
    // here, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.fab_vocab, "field 'fab_vocab' and method 'action'");
    target.fab_vocab = Utils.castView(view, R.id.fab_vocab, "field 'fab_vocab'", FloatingActionButton.class);
    fabVocabView = view;
    // The vocab, grammar, question and background listeners all call target.action with the
    // clicked view, so action must tell them apart by that view.
    view.setOnClickListener(new VocabClickListener(target));
    view = Utils.findRequiredView(source, R.id.fab_grammar, "field 'fab_grammar' and method 'action'");
    target.fab_grammar = Utils.castView(view, R.id.fab_grammar, "field 'fab_grammar'", FloatingActionButton.class);
    fabGrammarView = view;
    view.setOnClickListener(new GrammarClickListener(target));
    view = Utils.findRequiredView(source, R.id.fab_question, "field 'fab_question' and method 'action'");
    target.fab_question = Utils.castView(view, R.id.fab_question, "field 'fab_question'", FloatingActionButton.class);
    fabQuestionView = view;
    view.setOnClickListener(new QuestionClickListener(target));
    target.layout_question = Utils.castView(
        Utils.findRequiredView(source, R.id.layout_question, "field 'layout_question'"), R.id.layout_question, "field 'layout_question'", CardView.class);
    target.btn_explain = Utils.castView(
        Utils.findRequiredView(source, R.id.btn_explain, "field 'btn_explain'"), R.id.btn_explain, "field 'btn_explain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_close, "field 'ic_close' and method 'action'");
    target.ic_close = Utils.castView(view, R.id.ic_close, "field 'ic_close'", ImageView.class);
    icCloseView = view;
    view.setOnClickListener(new CloseClickListener(target));
    view = Utils.findRequiredView(source, R.id.background_question, "field 'background_question' and method 'action'");
    // background_question is stored as a plain View, so no type cast is checked and any view type
    // with this id is accepted.
    target.background_question = view;
    backgroundQuestionView = view;
    view.setOnClickListener(new BackgroundClickListener(target));
    target.containerAdView = Utils.castView(
        Utils.findRequiredView(source, R.id.adView, "field 'containerAdView'"), R.id.adView, "field 'containerAdView'", LinearLayout.class);
  }

  /**
   * Detaches the listeners this binding set on the views it keeps.
   */
  @Override
  public void unbind() {
    // The null checks skip views not yet recorded. Only listeners are cleared; the target's view
    // fields stay assigned.
    if (fabVocabView != null) fabVocabView.setOnClickListener(null);
    if (fabGrammarView != null) fabGrammarView.setOnClickListener(null);
    if (fabQuestionView != null) fabQuestionView.setOnClickListener(null);
    if (icCloseView != null) icCloseView.setOnClickListener(null);
    if (backgroundQuestionView != null) backgroundQuestionView.setOnClickListener(null);
  }
}
