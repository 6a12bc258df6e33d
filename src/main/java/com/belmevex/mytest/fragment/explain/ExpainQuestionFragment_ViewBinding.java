/*
 * Wires ExpainQuestionFragment's view fields and click handling to a given root view, in the form
 * ButterKnife.bind looks up by the target's class name. Each field is found by id with
 * findRequiredView and cast to its declared type, so a missing view or one of the wrong type fails
 * binding. Seven clickable views are kept here, including the copy button, which has no field on
 * the fragment; their listeners all call target.action. unbind nulls the fragment's fields and
 * detaches those listeners.
 */
package com.belmevex.mytest.fragment.explain;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import butterknife.internal.Utils;
import binding.ViewClickListener;

public class ExpainQuestionFragment_ViewBinding implements Unbinder {

    public View quickSearchView, speakView, saveView,
            searchView, tagLine, nextView, copyView;

    /**
     * Held so unbind can reach the fragment's fields.
     */
    private ExpainQuestionFragment target;

    /**
     * Each clickable view is looked up once, then both cast into the fragment's field and given a
     * listener that forwards the clicked view to action.
     */
    public ExpainQuestionFragment_ViewBinding(ExpainQuestionFragment target, View view) {
        this.target = target;
        target.relative_parent = Utils.castView(Utils.findRequiredView(view, R.id.relative_parent, "field 'relative_parent'"), R.id.relative_parent, "field 'relative_parent'", RelativeLayout.class);
        target.webview_explain = Utils.castView(Utils.findRequiredView(view, R.id.webview_explain, "field 'webview_explain'"), R.id.webview_explain, "field 'webview_explain'",WebView.class);
        quickSearchView = Utils.findRequiredView(view, R.id.quick_search, "field 'quick_search' and method 'action'" );
        target.quick_search = Utils.castView(quickSearchView, R.id.quick_search, "field 'quick_search'", RelativeLayout.class);
        quickSearchView.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View view) {
                target.action(view);
            }
        });

        target.tv_word_quick_search = Utils.castView(Utils.findRequiredView(view, R.id.tv_word_quick_search, "field 'tv_word_quick_search'"),
                R.id.tv_word_quick_search, "field 'tv_word_quick_search'", TextView.class);
        target.tv_mean_quick_search = Utils.castView(Utils.findRequiredView(view, R.id.tv_mean_quick_search, "field 'tv_mean_quick_search'"),R.id.tv_mean_quick_search, "field 'tv_mean_quick_search'", TextView.class);
        saveView = Utils.findRequiredView(view, R.id.btn_save_quick_search, "field 'btn_save_quick_search' and method 'action'" );
        target.btn_save_quick_search = Utils.castView(saveView, R.id.btn_save_quick_search, "field 'btn_save_quick_search'", ImageView.class);
        saveView.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View view) {
                target.action(view);
            }
        });

        target.pb_quick_search = Utils.castView(Utils.findRequiredView(view, R.id.pb_quick_search, "field 'pb_quick_search'"),
                R.id.pb_quick_search, "field 'pb_quick_search'", ProgressBar.class);
        searchView = Utils.findRequiredView(view, R.id.btn_search_quick_search, "field 'btn_search_quick_search' and method 'action'" );
        target.btn_search_quick_search = Utils.castView(searchView, R.id.btn_search_quick_search, "field 'btn_search_quick_search'", CardView.class);
        searchView.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View view) {
                target.action(view);
            }
        });

        speakView = Utils.findRequiredView(view, R.id.btn_speak_quick_search, "field 'btn_speak_quick_search' and method 'action'" );
        target.btn_speak_quick_search = Utils.castView(speakView, R.id.btn_speak_quick_search, "field 'btn_speak_quick_search'", ImageView.class);
        speakView.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View view) {
                target.action(view);
            }
        });

        tagLine = Utils.findRequiredView(view, R.id.line_tag_mazii, "field 'line_tag_mazii' and method 'action'");
        target.line_tag_mazii = Utils.castView(tagLine, R.id.line_tag_mazii, "field 'line_tag_mazii'", LinearLayout.class);
        tagLine.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View view) {
                target.action(view);
            }
        });

        nextView = Utils.findRequiredView(view, R.id.tv_question_next, "field 'tv_question_next' and method 'action'" );
        target.tv_question_next = Utils.castView(nextView, R.id.tv_question_next, "field 'tv_question_next'", TextView.class);
        nextView.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View view) {
                target.action(view);
            }
        });

        // linear_answer is bound without a listener; the fragment only changes its visibility.
        target.linear_answer = Utils.castView(Utils.findRequiredView(view, R.id.linear_answer, "field 'linear_answer'"), R.id.linear_answer, "field 'linear_answer'",LinearLayout.class);

        // The copy button is only a click target with no fragment field, so only its listener is
        // set.
        copyView = Utils.findRequiredView(view, R.id.btn_copy_quick_search, "method 'action'");
        copyView.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View view) {
                target.action(view);
            }
        });

    }

    /**
     * Clears the target's view fields and detaches the click listeners from the kept views.
     */
    @Override
    public void unbind() {
        ExpainQuestionFragment target = this.target;
        // target is cleared before any other work, so a repeated call returns at this check.
        if (target == null) return;
        this.target = null;

        target.relative_parent = null;
        target.webview_explain = null;
        target.quick_search = null;
        target.tv_word_quick_search = null;
        target.tv_mean_quick_search = null;
        target.btn_save_quick_search = null;
        target.pb_quick_search = null;
        target.btn_search_quick_search = null;
        target.btn_speak_quick_search = null;
        target.line_tag_mazii = null;
        target.tv_question_next = null;
        target.linear_answer = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // into the fragment.
        quickSearchView.setOnClickListener(null);
        quickSearchView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        speakView.setOnClickListener(null);
        speakView = null;
        tagLine.setOnClickListener(null);
        tagLine = null;
        nextView.setOnClickListener(null);
        nextView = null;
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
