/*
 * Shows the four study parts of an onboarding step, vocabulary, grammar, reading and listening,
 * numbered 1 to 4, and keeps one of them highlighted. onViewCreated binds the views, labels them
 * in the chosen language and then selects a part. A tap on one of the four areas goes through
 * action into setupView, which repaints the old and new choice, records it in lastPosSelect and
 * reports it to typeCallback. The selection is held only in lastPosSelect and is never written to
 * preferenceHelper.
 */
package com.belmevex.mytest.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.listener.PositionClickListener;

public class Onboard4Fragment extends BaseFragment {

    /**
     * Given through newInstance and checked for null before use; it receives the part number 1 to
     * 4 each time the selection changes.
     */
    private PositionClickListener typeCallback;
    /**
     * 0 means nothing is selected yet; otherwise 1 is vocabulary, 2 grammar, 3 reading and 4
     * listening. As an instance field, it outlives a destroyed view for as long as this fragment
     * instance is kept.
     */
    private int lastPosSelect = 0;

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_vocab) TextView tv_vocab;
    @BindView(R.id.tv_grammar) TextView tv_grammar;
    @BindView(R.id.tv_read) TextView tv_read;
    @BindView(R.id.tv_listen) TextView tv_listen;
    @BindView(R.id.card_vocab) CardView card_vocab;
    @BindView(R.id.card_grammar) CardView card_grammar;
    @BindView(R.id.card_read) CardView card_read;
    @BindView(R.id.card_listen) CardView card_listen;

    @BindDrawable(R.drawable.bg_button_green_8) Drawable bg_button_green_8;
    @BindDrawable(R.drawable.bg_button_white_11) Drawable bg_button_white_11;

    @BindColor(R.color.colorTextBlack) int colorTextBlack;
    @BindColor(R.color.colorWhite) int colorWhite;

    @BindString(R.string.language) String language;
    @BindString(R.string.onboard_part_vn) String onboard_part_vn;
    @BindString(R.string.onboard_part_en) String onboard_part_en;
    @BindString(R.string.onboard_part_tw) String onboard_part_tw;
    @BindString(R.string.onboard_part_cn) String onboard_part_cn;
    @BindString(R.string.vocabulary_vn) String vocabulary_vn;
    @BindString(R.string.vocabulary_en) String vocabulary_en;
    @BindString(R.string.vocabulary_tw) String vocabulary_tw;
    @BindString(R.string.vocabulary_cn) String vocabulary_cn;
    @BindString(R.string.grammar_vn) String grammar_vn;
    @BindString(R.string.grammar_en) String grammar_en;
    @BindString(R.string.grammar_tw) String grammar_tw;
    @BindString(R.string.grammar_cn) String grammar_cn;
    @BindString(R.string.reading_vn) String read_vn;
    @BindString(R.string.reading_en) String read_en;
    @BindString(R.string.reading_tw) String read_tw;
    @BindString(R.string.reading_cn) String read_cn;
    @BindString(R.string.listening_vn) String listening_vn;
    @BindString(R.string.listening_en) String listening_en;
    @BindString(R.string.listening_tw) String listening_tw;
    @BindString(R.string.listening_cn) String listening_cn;

    /**
     * The listener is kept in a field rather than in the arguments Bundle, so a fragment rebuilt
     * by the system through its no-argument constructor has no callback.
     */
    public static Onboard4Fragment newInstance(PositionClickListener listener) {
        Onboard4Fragment f = new Onboard4Fragment();
        f.setListener(listener);
        return f;
    }

    private void setListener(PositionClickListener typeCallback) {
        this.typeCallback = typeCallback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboard_4, container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must happen first, because setupLanguage and setupView use the bound views,
        // drawables, colours and strings.
        ButterKnife.bind(this, view);

        // A non-empty device language from preferenceHelper wins; otherwise the language string
        // resource is used.
        String language = preferenceHelper.getLanguageDevice().length() > 0 ? preferenceHelper.getLanguageDevice() : this.language;
        setupLanguage(language);

        // Selects vocabulary by default. With lastPosSelect at 0, this highlights vocab and
        // reports position 1 to the callback as soon as the view exists. A kept selection is
        // highlighted again on a recreated view.
        setupView(0, lastPosSelect == 0 ? 1 : lastPosSelect);
    }

    /**
     * The click targets are the view_ ids, not the cards. Each maps to a part number, which is
     * passed to setupView with the current selection as the old one.
     */
    @OnClick({R.id.view_vocab, R.id.view_grammar, R.id.view_read, R.id.view_listen})
    void action(View view) {
        switch (view.getId()) {
            case R.id.view_vocab:
                setupView(lastPosSelect, 1);
                break;
            case R.id.view_grammar:
                setupView(lastPosSelect, 2);
                break;
            case R.id.view_read:
                setupView(lastPosSelect, 3);
                break;
            case R.id.view_listen:
                setupView(lastPosSelect, 4);
                break;
        }
    }

    // Deselects the previously chosen part and highlights the new one
    private void setupView(int lastPos, int pos) {
        // Tapping the part that is already selected does nothing, so typeCallback is told only of
        // real changes; for example, with lastPosSelect at 2, a tap on grammar returns here.
        if (lastPos == pos) return;

        // An old position of 0, as passed from onViewCreated, matches no case, so nothing is reset
        // and only the new part is painted.
        switch (lastPos) {
            case 1:
                card_vocab.setBackground(bg_button_white_11);
                tv_vocab.setTextColor(colorTextBlack);
                break;
            case 2:
                card_grammar.setBackground(bg_button_white_11);
                tv_grammar.setTextColor(colorTextBlack);
                break;
            case 3:
                card_read.setBackground(bg_button_white_11);
                tv_read.setTextColor(colorTextBlack);
                break;
            case 4:
                card_listen.setBackground(bg_button_white_11);
                tv_listen.setTextColor(colorTextBlack);
                break;
        }

        // Worked case: with lastPosSelect at 2, a tap on read calls setupView(2, 3). Grammar goes
        // back to white with black text, reading turns green with white text, then lastPosSelect
        // becomes 3 and typeCallback receives 3.
        switch (pos) {
            case 1:
                card_vocab.setBackground(bg_button_green_8);
                tv_vocab.setTextColor(colorWhite);
                break;
            case 2:
                card_grammar.setBackground(bg_button_green_8);
                tv_grammar.setTextColor(colorWhite);
                break;
            case 3:
                card_read.setBackground(bg_button_green_8);
                tv_read.setTextColor(colorWhite);
                break;
            case 4:
                card_listen.setBackground(bg_button_green_8);
                tv_listen.setTextColor(colorWhite);
                break;
        }

        // Stored before the listener is notified. A pos outside 1 to 4 would still be stored and
        // reported even though no card was painted.
        lastPosSelect = pos;
        if (typeCallback != null) typeCallback.positionClicked(lastPosSelect);
    }

    /**
     * Sets the title and all four part labels together for vi, en, zh-TW or zh-CN. Any other code
     * leaves every label unchanged, and a null code throws because a String switch calls hashCode.
     */
    public void setupLanguage(String language) {
        switch (language) {
            case "vi":
                tv_title.setText(onboard_part_vn);
                tv_vocab.setText(vocabulary_vn);
                tv_grammar.setText(grammar_vn);
                tv_read.setText(read_vn);
                tv_listen.setText(listening_vn);
                break;
            case "en":
                tv_title.setText(onboard_part_en);
                tv_vocab.setText(vocabulary_en);
                tv_grammar.setText(grammar_en);
                tv_read.setText(read_en);
                tv_listen.setText(listening_en);
                break;
            case "zh-TW":
                tv_title.setText(onboard_part_tw);
                tv_vocab.setText(vocabulary_tw);
                tv_grammar.setText(grammar_tw);
                tv_read.setText(read_tw);
                tv_listen.setText(listening_tw);
                break;
            case "zh-CN":
                tv_title.setText(onboard_part_cn);
                tv_vocab.setText(vocabulary_cn);
                tv_grammar.setText(grammar_cn);
                tv_read.setText(read_cn);
                tv_listen.setText(listening_cn);
                break;
        }
    }
}
