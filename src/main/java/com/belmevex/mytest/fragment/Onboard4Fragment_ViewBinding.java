/*
 * Copies the views, colors, drawables and strings that an Onboard4Fragment declares into that
 * fragment's fields from an inflated layout root, and later releases the views. The constructor
 * finds each required view by id, connects four clickable views to the fragment's action method
 * through debouncing listeners, and then resolves the resources from the root view's context. Call
 * unbind at most once after construction. It clears the target reference first, then nulls the
 * view fields and detaches the four click listeners. Color, drawable and string fields stay set
 * after unbind.
 */
package com.belmevex.mytest.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class Onboard4Fragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bindings. It becomes null in unbind, which is how a repeated
     * unbind is detected.
     */
    private Onboard4Fragment target;

    /**
     * The four clickable views are held here only so unbind can remove their listeners, because
     * the target has no fields for them.
     */
    private View viewVocab;
    private View viewGrammar;
    private View viewRead;
    private View viewListen;

    /**
     * Runs on the main thread because it touches views. findRequiredViewAsType fails with an
     * exception when an id is absent from source or the view has another type, so the layout must
     * contain every id listed below.
     */
    @UiThread
    public Onboard4Fragment_ViewBinding(final Onboard4Fragment target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_vocab = Utils.findRequiredViewAsType(source, R.id.tv_vocab, "field 'tv_vocab'", TextView.class);
        target.tv_grammar = Utils.findRequiredViewAsType(source, R.id.tv_grammar, "field 'tv_grammar'", TextView.class);
        target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
        target.tv_listen = Utils.findRequiredViewAsType(source, R.id.tv_listen, "field 'tv_listen'", TextView.class);
        target.card_vocab = Utils.findRequiredViewAsType(source, R.id.card_vocab, "field 'card_vocab'", CardView.class);
        target.card_grammar = Utils.findRequiredViewAsType(source, R.id.card_grammar, "field 'card_grammar'", CardView.class);
        target.card_read = Utils.findRequiredViewAsType(source, R.id.card_read, "field 'card_read'", CardView.class);
        target.card_listen = Utils.findRequiredViewAsType(source, R.id.card_listen, "field 'card_listen'", CardView.class);

        View view;
        // All four click targets call the same target.action with the clicked view, so action has
        // to tell them apart by that view, for example by its id. A DebouncingOnClickListener
        // ignores a click that follows another too quickly, so a fast double tap reaches action
        // once.
        view = Utils.findRequiredView(source, R.id.view_vocab, "method 'action'");
        viewVocab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.action(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_grammar, "method 'action'");
        viewGrammar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.action(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_read, "method 'action'");
        viewRead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.action(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_listen, "method 'action'");
        viewListen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.action(p0);
            }
        });

        // Colors and drawables go through ContextCompat so they resolve against the context's
        // theme on older API levels as well. Strings come from the same Resources, so they follow
        // that context's current configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
        target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
        target.bg_button_white_11 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_11);
        target.bg_button_green_8 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_8);
        target.onboard_part_vn = res.getString(R.string.onboard_part_vn);
        target.onboard_part_en = res.getString(R.string.onboard_part_en);
        target.onboard_part_tw = res.getString(R.string.onboard_part_tw);
        target.onboard_part_cn = res.getString(R.string.onboard_part_cn);
        target.vocabulary_vn = res.getString(R.string.vocabulary_vn);
        target.vocabulary_en = res.getString(R.string.vocabulary_en);
        target.vocabulary_tw = res.getString(R.string.vocabulary_tw);
        target.vocabulary_cn = res.getString(R.string.vocabulary_cn);
        target.grammar_vn = res.getString(R.string.grammar_vn);
        target.grammar_en = res.getString(R.string.grammar_en);
        target.grammar_tw = res.getString(R.string.grammar_tw);
        target.grammar_cn = res.getString(R.string.grammar_cn);
        target.read_vn = res.getString(R.string.reading_vn);
        target.read_en = res.getString(R.string.reading_en);
        target.read_tw = res.getString(R.string.reading_tw);
        target.read_cn = res.getString(R.string.reading_cn);
        target.listening_vn = res.getString(R.string.listening_vn);
        target.listening_en = res.getString(R.string.listening_en);
        target.listening_tw = res.getString(R.string.listening_tw);
        target.listening_cn = res.getString(R.string.listening_cn);
        target.language = res.getString(R.string.language);
    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @CallSuper
    @Override
    public void unbind() {
        Onboard4Fragment target = this.target;
        // The target is copied to a local and the field is nulled before anything else. A second
        // unbind therefore fails fast with IllegalStateException instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_vocab = null;
        target.tv_grammar = null;
        target.tv_read = null;
        target.tv_listen = null;
        target.card_vocab = null;
        target.card_grammar = null;
        target.card_read = null;
        target.card_listen = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // capture target.
        viewVocab.setOnClickListener(null);
        viewVocab = null;
        viewGrammar.setOnClickListener(null);
        viewGrammar = null;
        viewRead.setOnClickListener(null);
        viewRead = null;
        viewListen.setOnClickListener(null);
        viewListen = null;
    }
}
