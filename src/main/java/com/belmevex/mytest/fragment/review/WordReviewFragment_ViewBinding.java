/*
 * Binds the fragment's views and resources by hand. The constructor looks up each required view by
 * id in the inflated layout, casts it and stores it on the fragment. It attaches debounced click
 * listeners that forward the fab, the flashcard layout and the close button to fragment.action,
 * and resolves colors, a drawable and strings from the view's context. unbind undoes the view
 * part, so it must follow the constructor and run only once; the resource fields keep their
 * values.
 */
package com.belmevex.mytest.fragment.review;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yuyakaido.android.cardstackview.CardStackView;

import annotation.Keep2;

public class WordReviewFragment_ViewBinding implements Unbinder {
    /**
     * The three clickable views are kept so that unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    public final View fabWordView;
    public final View layoutFlashcardView;
    public final View closeCardView;
    private WordReviewFragment target;

    @Keep2
    public WordReviewFragment_ViewBinding(WordReviewFragment fragment, View view) {
        this.target = fragment;

        // findRequiredView raises an error carrying the description string when the id is missing,
        // so every view looked up here must exist in the layout.
        fragment.rv_vocab = Utils.findRequiredViewAsType(view, R.id.rv_vocab, "field 'rv_vocab'", RecyclerView.class);
        // Required view.
        View fabView = Utils.findRequiredView(view, R.id.fab_word, "field 'fab_word' and method 'action'");
        fragment.fab_word = Utils.castView(fabView, R.id.fab_word, "field 'fab_word'", FloatingActionButton.class);
        this.fabWordView = fabView;
        // Each anonymous listener captures fragment, and DebouncingOnClickListener drops clicks
        // that arrive in quick succession before forwarding to action.
        fabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                fragment.action(p_view);
            }
        });
        fragment.tv_no_word = Utils.castView(Utils.findRequiredView(view, R.id.tv_no_word, "field 'tv_no_word'"), R.id.tv_no_word, "field 'tv_no_word'", TextView.class);
        View layoutView = Utils.findRequiredView(view, R.id.layout_flashcard, "field 'layout_flashcard' and method 'action'");
        fragment.layout_flashcard = Utils.castView(layoutView, R.id.layout_flashcard, "field 'layout_flashcard'", RelativeLayout.class);
        this.layoutFlashcardView = layoutView;
        layoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                fragment.action(p_view);
            }
        });
        fragment.cardStackView = Utils.castView(Utils.findRequiredView(view, R.id.card_stack_view, "field 'cardStackView'"), R.id.card_stack_view, "field 'cardStackView'", CardStackView.class);
        // Required view.
        View closeView = Utils.findRequiredView(view, R.id.btn_close_card, "field 'btn_close_card' and method 'action'");
        fragment.btn_close_card = Utils.castView(closeView, R.id.btn_close_card, "field 'btn_close_card'", CardView.class);
        this.closeCardView = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                fragment.action(p_view);
            }
        });
        fragment.tv_got_it = Utils.castView(Utils.findRequiredView(view, R.id.tv_got_it, "field 'tv_got_it'"), R.id.tv_got_it, "field 'tv_got_it'", TextView.class);
        fragment.pb_card_word = Utils.castView(Utils.findRequiredView(view, R.id.pb_card_word, "field 'pb_card_word'"), R.id.pb_card_word, "field 'pb_card_word'", ProgressBar.class);
        fragment.layout_pb_card = Utils.castView(Utils.findRequiredView(view, R.id.layout_pb_card, "field 'layout_pb_card'"), R.id.layout_pb_card, "field 'layout_pb_card'", FrameLayout.class);

        // Colors, the drawable and strings come from the view's context, so they follow its
        // resources and theme; unbind leaves them in place.
        Context context = view.getContext();
        Resources res = context.getResources();
        fragment.colorGreen = ContextCompat.getColor(context, R.color.green);
        fragment.colorRed = ContextCompat.getColor(context, R.color.colorError);
        fragment.bg_button_green_2 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_2);
        fragment.need_review = res.getString(R.string.need_review);
        fragment.got_it = res.getString(R.string.got_it);
    }

    /**
     * Clears the view fields set on the target and removes the click listeners from the kept views.
     */
    @Override
    public void unbind() {
        WordReviewFragment fragment = this.target;
        // target is detached first, and the view fields are then nulled so the fragment no longer
        // holds views of the destroyed layout.
        this.target = null;
        fragment.rv_vocab = null;
        fragment.fab_word = null;
        fragment.tv_no_word = null;
        fragment.layout_flashcard = null;
        fragment.cardStackView = null;
        fragment.btn_close_card = null;
        fragment.tv_got_it = null;
        fragment.pb_card_word = null;
        fragment.layout_pb_card = null;
        // Removing the listeners breaks the link from these views back to the fragment that each
        // listener captured.
        fabWordView.setOnClickListener(null);
        layoutFlashcardView.setOnClickListener(null);
        closeCardView.setOnClickListener(null);
    }
}
