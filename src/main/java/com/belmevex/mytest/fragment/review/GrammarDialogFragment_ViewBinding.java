/*
 * Binds GrammarDialogFragment's ButterKnife fields to views of its inflated layout and routes
 * btn_close clicks to action. The constructor fills every field, and unbind removes the one
 * listener it set.
 */
package com.belmevex.mytest.fragment.review;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import annotation.Keep2;
import com.belmevex.mytest.R;

public class GrammarDialogFragment_ViewBinding implements Unbinder {
    public final View closeButtonView;

    @Keep2
    public GrammarDialogFragment_ViewBinding(GrammarDialogFragment _this, View view) {
        // The findRequired and castView calls throw when a view is missing or has another type,
        // and the quoted text names the field in that error.
        _this.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        _this.rv_grammar = Utils.castView(Utils.findRequiredView(view, R.id.rv_grammar, "field 'rv_grammar'"), R.id.rv_grammar, "field 'rv_grammar'", RecyclerView.class);
        View closeView = Utils.findRequiredView(view, R.id.btn_close, "field 'btn_close' and method 'action'");
        _this.btn_close = Utils.castView(closeView, R.id.btn_close, "field 'btn_close'", CardView.class);
        this.closeButtonView = closeView;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap closes the dialog only once.
        this.closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                _this.action(clicked);
            }
        });
        _this.bg_button_green_15 = ContextCompat.getDrawable(view.getContext(), R.drawable.bg_button_green_15);
    }

    /**
     * Detaches the listeners this binding set on the views it keeps.
     */
    @Override
    public void unbind() {
        closeButtonView.setOnClickListener(null);
    }
}
