/*
 * Binds WordReviewActivity's view fields and three string fields to views and resources found
 * under a root view, and routes clicks on five of those views to the activity's action method. The
 * constructor does all lookups up front, so a missing id or wrong view type fails at bind time
 * with the quoted field description. The clickable views are also kept in this object's own
 * fields, so unbind can detach their listeners after it has nulled the activity's fields. unbind
 * works only once; a second call throws.
 */
package com.belmevex.mytest.activity.test;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class WordReviewActivity_ViewBinding implements Unbinder {
    private WordReviewActivity target;

    /**
     * These hold the five clickable views independently of the activity's fields, because unbind
     * nulls those fields and drops the target before it removes the listeners.
     */
    private View fabVocabView;
    private View fabGrammarView;
    private View fabQuestionView;
    private View icCloseView;
    private View backgroundQuestionView;

    public WordReviewActivity_ViewBinding(WordReviewActivity target) {
        // The window's decor view is used as the root, so every lookup searches the whole activity
        // layout and only succeeds once that layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public WordReviewActivity_ViewBinding(final WordReviewActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view while it is cast, stored in both places and
        // given its listener.
        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
        // The view is found as a plain View first and then cast, so a type mismatch throws before
        // any listener is attached.
        view = Utils.findRequiredView(source, R.id.fab_vocab, "field 'fab_vocab' and method 'action'");
        target.fab_vocab = Utils.castView(view, R.id.fab_vocab, "field 'fab_vocab'", FloatingActionButton.class);
        fabVocabView = view;
        // All five listeners call the same action method, so the clicked view passed in is the
        // only thing that tells the sources apart; the debouncing base class drops rapid repeat
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.action(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_grammar, "field 'fab_grammar' and method 'action'");
        target.fab_grammar = Utils.castView(view, R.id.fab_grammar, "field 'fab_grammar'", FloatingActionButton.class);
        fabGrammarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.action(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_question, "field 'fab_question' and method 'action'");
        target.fab_question = Utils.castView(view, R.id.fab_question, "field 'fab_question'", FloatingActionButton.class);
        fabQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.action(v);
            }
        });
        target.layout_question = Utils.findRequiredViewAsType(source, R.id.layout_question, "field 'layout_question'", CardView.class);
        target.btn_explain = Utils.findRequiredViewAsType(source, R.id.btn_explain, "field 'btn_explain'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ic_close, "field 'ic_close' and method 'action'");
        target.ic_close = Utils.castView(view, R.id.ic_close, "field 'ic_close'", ImageView.class);
        icCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.action(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.background_question, "field 'background_question' and method 'action'");
        // background_question is kept as a plain View, so no cast step is needed here.
        target.background_question = view;
        backgroundQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.action(v);
            }
        });
        target.containerAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'containerAdView'", LinearLayout.class);

        // The strings are read from the root view's context, so they follow that context's current
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.vocabulary_2 = res.getString(R.string.vocabulary_2);
        target.grammar_2 = res.getString(R.string.grammar_2);
        target.question = res.getString(R.string.question);
    }

    @Override
    public void unbind() {
        WordReviewActivity target = this.target;
        // Because target is cleared right after this check, a second unbind call always reaches
        // this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.tv_title = null;
        target.layout_content = null;
        target.fab_vocab = null;
        target.fab_grammar = null;
        target.fab_question = null;
        target.layout_question = null;
        target.btn_explain = null;
        target.ic_close = null;
        target.background_question = null;
        target.containerAdView = null;

        // Each listener is an anonymous class that captures the activity, so removing it stops the
        // views from keeping the activity referenced.
        fabVocabView.setOnClickListener(null);
        fabVocabView = null;
        fabGrammarView.setOnClickListener(null);
        fabGrammarView = null;
        fabQuestionView.setOnClickListener(null);
        fabQuestionView = null;
        icCloseView.setOnClickListener(null);
        icCloseView = null;
        backgroundQuestionView.setOnClickListener(null);
        backgroundQuestionView = null;
    }
}
