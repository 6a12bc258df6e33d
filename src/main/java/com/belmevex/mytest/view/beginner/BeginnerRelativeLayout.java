/*
 * Builds a two-row menu of choice cards plus a start button inside a RelativeLayout. The
 * constructor inflates the layout into itself and lets ButterKnife fill the row containers, the
 * button and the caption strings. It then clears both rows and adds four cards to the first row
 * and three to the second. Every card receives the same index and the same onClickSubject
 * listener, while the button alone reports to the onClick listener.
 */
package com.belmevex.mytest.view.beginner;

import com.belmevex.mytest.R;
import listener.ClickListener;

import ui.widget.ChoiceCardView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.fragment.home.PracticeFragmentListener;

@SuppressLint({"NonConstantResourceId", "ViewConstructor"})
public class BeginnerRelativeLayout extends RelativeLayout {
    public static final int DEFAULT_INDEX = 0;
    // The row containers and the button are filled by the binding's constructor during
    // ButterKnife.bind, so they are null before that call.
    @BindView
    LinearLayout layout_line_1;
    @BindView
    LinearLayout layout_line_2;
    @BindView
    CardView btn_start_n5;
    // Card captions, loaded from string resources by the binding.
    @BindString
    String what_is_jlpt;
    @BindString
    String struct_exam;
    @BindString
    String register_exam;
    @BindString
    String introduce_migii;

    @BindString
    String alphabet;
    @BindString
    String theory;

    public BeginnerRelativeLayout(FragmentActivity context, int index, PracticeFragmentListener onClickSubject, PracticeFragmentListener onClick) {
        super(context);
        // Passing this as root with attachToRoot true adds the inflated views as children of this
        // layout and returns this layout itself, which is the view that bind searches.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_beginner_relative_layout, this, true);
        ButterKnife.bind(this, view);
        // If either row is still unset after binding, the constructor stops here, so there are no
        // cards and the button gets no listener.
        if (layout_line_1 == null || layout_line_2 == null)
            return;

        // Clearing first means the rows hold only the cards added below, whatever the layout file
        // put in them.
        layout_line_1.removeAllViews();
        layout_line_2.removeAllViews();

        // The second argument numbers the cards 0 to 6 across both rows, so each card gets a
        // distinct number, while index is the same for all seven.
        ChoiceCardView card_catalog_structure = new ChoiceCardView(getContext(), 0, index, "ic_charc_language", what_is_jlpt, onClickSubject);
        ChoiceCardView card_ciphering_ability = new ChoiceCardView(getContext(), 1, index, "ic_struct", struct_exam, onClickSubject);
        ChoiceCardView card_time_allocation = new ChoiceCardView(getContext(), 2, index, "ic_exam_5", register_exam, onClickSubject);
        ChoiceCardView card_you_need_know = new ChoiceCardView(getContext(), 3, index, "ic_planning", introduce_migii, onClickSubject);

        layout_line_1.addView(card_catalog_structure);
        layout_line_1.addView(card_ciphering_ability);
        layout_line_1.addView(card_time_allocation);
        layout_line_1.addView(card_you_need_know);

        ChoiceCardView card_alphabet = new ChoiceCardView(getContext(), 4, index, "ic_abc", alphabet, onClickSubject);
        // These captions are literal strings rather than resources.
        ChoiceCardView card_bai_1 = new ChoiceCardView(getContext(), 5, index, "ic_theory_v2", "Mina no Nihongo 1 (N5)", onClickSubject);
        ChoiceCardView card_bai_2 = new ChoiceCardView(getContext(), 6, index, "ic_theory_v2", "Mina no Nihongo 2 (N5)", onClickSubject);

        layout_line_2.addView(card_alphabet);
        layout_line_2.addView(card_bai_1);
        layout_line_2.addView(card_bai_2);

        btn_start_n5.setBackgroundResource(R.drawable.bg_button_green_3_2);
        // The button uses onClick, not the onClickSubject listener that the cards share.
        btn_start_n5.setOnClickListener(new ClickListener(onClick, 2));
    }
}
