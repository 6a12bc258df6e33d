/*
 * Shows up to four answer buttons for one question and colours their text views for an unanswered,
 * selected or revealed state. onViewCreated binds the views, reads CHOICE, ANSWER, IS_SHOW_ANSWER
 * and NUMBER_ANSWER from the arguments, hides buttons beyond the count and then calls
 * updateButtonStates. A click reaches action, which plays a press animation only while the answer
 * is hidden and nothing has been submitted; submitAnswer marks the fragment answered and posts a
 * SelectAnswerRunnable 100 ms later. choice and answer are button numbers from 1 to 4, with 0
 * meaning none.
 */
package com.belmevex.mytest.new_jlpt.fragment;

import com.belmevex.mytest.fragment.BaseFragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;

import fc.ClickAnimator;

import ib.SelectAnswerRunnable;

import s2.KanjiCallback;

import vb.AnswerModel;

public class ChooseNewAnswerFragment extends BaseFragment {

    @BindView(R.id.btn_1)
    public FrameLayout btn_1;
    @BindView(R.id.btn_2)
    public FrameLayout btn_2;
    @BindView(R.id.btn_3)
    public FrameLayout btn_3;
    @BindView(R.id.btn_4)
    public FrameLayout btn_4;
    @BindView(R.id.tv_1)
    public TextView tv_1;
    @BindView(R.id.tv_2)
    public TextView tv_2;
    @BindView(R.id.tv_3)
    public TextView tv_3;
    @BindView(R.id.tv_4)
    public TextView tv_4;
    @BindColor(R.color.colorWhite)
    public int colorWhite;
    @BindColor(R.color.colorTextBlack)
    public int colorTextBlack;

    @BindDrawable(R.drawable.bg_button_yellow)
    public Drawable bg_button_yellow;
    @BindDrawable(R.drawable.bg_button_red)
    public Drawable bg_button_red;
    @BindDrawable(R.drawable.bg_button_green_2)
    public Drawable bg_button_green_2;
    @BindDrawable(R.drawable.bg_button_white_2)
    public Drawable bg_button_white_2;

    /**
     * Argument fallback and the "nothing selected" marker: buttons are numbered 1 to 4, so a
     * choice of 0 makes updateButtonStates paint all four plain.
     */
    public static final int DEFAULT_VALUE = 0;
    public int choice;
    public int answer;
    public boolean isShowAnswer;
    /**
     * Count of buttons to show, taken from NUMBER_ANSWER; 0 or less means show all four.
     */
    public int numberAnswer;
    /**
     * Set by submitAnswer and read by action to block further clicks; nothing in this class sets
     * it back to false.
     */
    public boolean answered = false;
    @Override
    @Nullable
    public final View
    onCreateView(@NonNull LayoutInflater inflater,
                 @Nullable ViewGroup container,
                 @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_choose_answer, container, false);
        return v;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the fields below are touched: it fills the btn_N, tv_N, colour and
        // drawable fields and attaches the click listeners through
        // ChooseNewAnswerFragment_ViewBinding.
        ButterKnife.bind(this, view);

        // Without arguments the state fields keep their current values (0 and false on a new
        // instance) and only updateButtonStates runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            choice = bundle.getInt("CHOICE", DEFAULT_VALUE);
            answer = bundle.getInt("ANSWER", DEFAULT_VALUE);
            isShowAnswer = bundle.getBoolean("IS_SHOW_ANSWER", false);
            numberAnswer = bundle.getInt("NUMBER_ANSWER", DEFAULT_VALUE);
            bundle.getInt("TYPE", DEFAULT_VALUE);
            numberAnswer = (numberAnswer);
            // Worked cases: 3 hides btn_4 and shows btn_3 and btn_2; 1 hides btn_2 to btn_4; 5
            // shows btn_2 and btn_3 but hides btn_4, because only exactly 4 shows it. btn_1 is
            // never hidden.
            if(numberAnswer>0){
                if (btn_4 != null) {
                    btn_4.setVisibility(numberAnswer == 4 ? View.VISIBLE : View.GONE);
                }
                if (btn_4 != null) {
                    btn_3.setVisibility(numberAnswer >= 3 ? View.VISIBLE : View.GONE);
                }
                if (btn_2 != null) {
                    btn_2.setVisibility(numberAnswer >= 2 ? View.VISIBLE : View.GONE);
                }
            }else{
                if (btn_2 != null) {
                    btn_2.setVisibility(View.VISIBLE);
                }
                if (btn_4 != null) {
                    btn_3.setVisibility(View.VISIBLE);
                }
                if (btn_4 != null) {
                    btn_4.setVisibility(View.VISIBLE);
                }
            }
        }
        // Runs whether or not arguments were present, so the buttons always get a colour state
        // after binding.
        updateButtonStates();
    }

    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4})
    public void action(View v) {
        // Clicks do nothing while the answer is revealed or once submitAnswer has run.
        if (!isShowAnswer) {
            if (!answered){
                // The press animation gets a KanjiCallback built with this fragment and the
                // clicked view; what follows the animation is left to that callback.
                ClickAnimator.animate(v, new KanjiCallback(3, ChooseNewAnswerFragment.this, v), 0.96f);
            }
        }
    }

    public final void submitAnswer(int i, View view, AnswerModel answer) {
        // answered is set before the delay so a second tap within the 100 ms is already dropped by
        // action. The runnable receives this fragment, the view, the index i and the answer model,
        // and the Handler posts it on the calling thread's Looper.
        answered = true;
        new Handler().postDelayed(new SelectAnswerRunnable(ChooseNewAnswerFragment.this, view, i, answer), 100);
    }

    /**
     * Restores only the background of tv_1 to tv_4 for ids 1 to 4, leaving the text colour as it
     * is; any other id does nothing.
     */
    public final void resetButtonBackground(int id) {
        switch (id) {
            case 1:
                tv_1.setBackground(bg_button_white_2);
                break;
            case 2:
                tv_2.setBackground(bg_button_white_2);
                break;
            case 3:
                tv_3.setBackground(bg_button_white_2);
                break;
            case 4:
                tv_4.setBackground(bg_button_white_2);
                break;
        }
    }

    /**
     * Three looks: no choice paints every text view white with black text; a choice without reveal
     * paints that button yellow; a reveal paints the correct answer green and, if different, the
     * choice red. Example: choice 2, answer 3, revealed gives tv_3 green and tv_2 red, both with
     * white text, while tv_1 and tv_4 keep their current look.
     */
    public final void updateButtonStates() {
        // This branch uses tv_N without null checks, so it relies on binding having run first.
        if (choice != DEFAULT_VALUE) {
            if (isShowAnswer) {
                switch (answer) {
                    case 1:
                        tv_1.setBackground(bg_button_green_2);
                        tv_1.setTextColor(colorWhite);
                        break;
                    case 2:
                        tv_2.setBackground(bg_button_green_2);
                        tv_2.setTextColor(colorWhite);
                        break;
                    case 3:
                        tv_3.setBackground(bg_button_green_2);
                        tv_3.setTextColor(colorWhite);
                        break;
                    case 4:
                        tv_4.setBackground(bg_button_green_2);
                        tv_4.setTextColor(colorWhite);
                        break;
                }
                // When the choice is correct this is skipped, so the green set above is not
                // painted over with red.
                if (answer != choice) {
                    switch (choice) {
                        case 1:
                            tv_1.setBackground(bg_button_red);
                            tv_1.setTextColor(colorWhite);
                            break;
                        case 2:
                            tv_2.setBackground(bg_button_red);
                            tv_2.setTextColor(colorWhite);
                            break;
                        case 3:
                            tv_3.setBackground(bg_button_red);
                            tv_3.setTextColor(colorWhite);
                            break;
                        case 4:
                            tv_4.setBackground(bg_button_red);
                            tv_4.setTextColor(colorWhite);
                            break;
                    }
                }
            } else {
                switch (choice) {
                    case 1:
                        tv_1.setBackground(bg_button_yellow);
                        tv_1.setTextColor(colorTextBlack);
                        break;
                    case 2:
                        tv_2.setBackground(bg_button_yellow);
                        tv_2.setTextColor(colorTextBlack);
                        break;
                    case 3:
                        tv_3.setBackground(bg_button_yellow);
                        tv_3.setTextColor(colorTextBlack);
                        break;
                    case 4:
                        tv_4.setBackground(bg_button_yellow);
                        tv_4.setTextColor(colorTextBlack);
                        break;
                }
            }
        } else {
            if (tv_1 != null) {
                tv_1.setBackground(bg_button_white_2);
                tv_1.setTextColor(colorTextBlack);
            }
            if (tv_2 != null) {
                tv_2.setBackground(bg_button_white_2);
                tv_2.setTextColor(colorTextBlack);
            }
            if (tv_3 != null) {
                tv_3.setBackground(bg_button_white_2);
                tv_3.setTextColor(colorTextBlack);
            }
            if (tv_4 != null) {
                tv_4.setBackground(bg_button_white_2);
                tv_4.setTextColor(colorTextBlack);
            }
        }
    }
}
