/*
 * Shows up to four answer buttons for one test question and colours them by state: white when
 * nothing is chosen, yellow for a pending choice, and, once the answer is revealed, green for the
 * correct button and red for a wrong pick. onViewCreated reads the choice, the answer, the reveal
 * flag and the button count from the arguments, sets which buttons are visible, then calls
 * updateAnswerColors. A click plays an animation. Unless the answer is shown or a choice is
 * already pending, it then sets locked and posts an AnswerRunnable 100 ms later with the chosen
 * position and that button's text.
 */
package com.belmevex.mytest.activity.online_test.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belmevex.mytest.fragment.BaseFragment;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;

import fc.ClickAnimator;

import s9.AnswerRunnable;

import vb.AnswerModel;

public class ChooseTestAnswerFragment extends BaseFragment {
    /**
     * NONE (0) means no choice or no answer; positions 1 to 4 map to btn_1/tv_1 through
     * btn_4/tv_4.
     */
    public static final int NONE = 0;
    @BindColor(R.color.colorWhite)
    public int colorWhite;
    @BindColor(R.color.colorTextBlack)
    public int colorTextBlack;
    @BindDrawable(R.drawable.bg_button_green_2)
    public Drawable bg_button_green_2;
    @BindDrawable(R.drawable.bg_button_red)
    public Drawable bg_button_red;
    @BindDrawable(R.drawable.bg_button_yellow)
    public Drawable bg_button_yellow;
    @BindDrawable(R.drawable.bg_button_white_2)
    public Drawable bg_button_white_2;
    @BindView(R.id.btn_1)
    public FrameLayout btn_1;
    @BindView(R.id.tv_1)
    public TextView tv_1;
    @BindView(R.id.btn_2)
    public FrameLayout btn_2;
    @BindView(R.id.tv_2)
    public TextView tv_2;
    @BindView(R.id.btn_3)
    public FrameLayout btn_3;
    @BindView(R.id.tv_3)
    public TextView tv_3;
    @BindView(R.id.btn_4)
    public FrameLayout btn_4;
    @BindView(R.id.tv_4)
    public TextView tv_4;
    /**
     * The user's 1-based pick, or NONE. A non-zero value outside 1..4 still enters the chosen
     * branch of updateAnswerColors, but no case matches, so nothing is painted, not even the white
     * reset.
     */
    public int choice = NONE; //click on this
    /**
     * Position of the correct answer; it is only compared with choice when showAnswer is true.
     */
    public int answer = NONE;
    /**
     * When true, clicks are ignored and updateAnswerColors paints green and red instead of yellow.
     */
    public boolean showAnswer = false;
    /**
     * Number of visible buttons; 0 or less keeps all four visible.
     */
    public int answerCount = NONE;

    /**
     * Set by submitChoice so that further clicks are rejected while a choice is pending.
     */
    public boolean locked = false;

    public ChooseTestAnswerFragment() {

    }

    /**
     * The first check skips the animation entirely when input is closed. Each case checks the
     * flags again because the lambda runs only after the animation, by which time another click
     * may have locked the fragment.
     */
    @OnClick(
            {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4}
    )
    public void action(View v) {
        if (showAnswer || locked) {
            return;
        }
        // Animate the press, then submit the choice of the pressed button
        ClickAnimator.animate(v, () -> {
            switch (v.getId()) {
                case R.id.btn_1:
                    if (!showAnswer && !locked) {
                        // Passes the button's current text, both colours and its position to
                        // AnswerModel; buttons 2 to 4 repeat the same pattern with their own text
                        // view.
                        submitChoice(1, tv_1, new AnswerModel(tv_1.getText().toString(), colorWhite, colorTextBlack, 1));
                    }
                    break;
                case R.id.btn_2:
                    if (!showAnswer && !locked) {
                        submitChoice(2, tv_2, new AnswerModel(tv_2.getText().toString(), colorWhite, colorTextBlack, 2));
                    }
                    break;
                case R.id.btn_3:
                    if (!showAnswer && !locked) {
                        submitChoice(3, tv_3, new AnswerModel(tv_3.getText().toString(), colorWhite, colorTextBlack, 3));
                    }
                    break;
                case R.id.btn_4:
                    if (!showAnswer && !locked) {
                        submitChoice(4, tv_4, new AnswerModel(tv_4.getText().toString(), colorWhite, colorTextBlack, 4));
                    }
                    break;
            }
        }, 0.96f);
    }

    /**
     * Locks before posting, so a click arriving during the 100 ms delay is rejected by action. The
     * no-argument Handler uses the calling thread's looper, which here is the main thread because
     * clicks arrive there.
     */
    public final void submitChoice(int choice, View v, AnswerModel answerModel) {
        locked = true;
        new Handler().postDelayed(new AnswerRunnable(this, v, choice, answerModel), 100);
    }

    /**
     * Restores the plain white background on the text view at posChoice. The text colour is left
     * unchanged, and positions outside 1..4 do nothing.
     */
    public final void resetChoiceBackground(int posChoice) {
        switch (posChoice) {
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
     * Three outcomes. With no choice, all four views get a white background and black text. With a
     * choice but no reveal, only the chosen view turns yellow. With a reveal, the correct view
     * turns green and, if the pick differs, the chosen one turns red. For example, answer 2,
     * choice 3 and showAnswer true give a green tv_2 and a red tv_3, with the other two views left
     * as they were.
     */
    public final void updateAnswerColors() {
        if (choice != NONE) {
            if (showAnswer) {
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
                // Runs after the green step. When answer equals choice, that single view stays
                // green and no red is applied.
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
            // These null checks let the reset run before binding or after unbind has cleared the
            // views.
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

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot returns the inflated view for the fragment to attach;
        // container only supplies layout parameters.
        return inflater.inflate(R.layout.fragment_choose_answer, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before the argument handling, because the visibility and colour code
        // below reads the bound views, colours and drawables.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to NONE, false or 0. The result is all four buttons visible
            // and painted white.
            choice = bundle.getInt("CHOICE", 0);
            answer = bundle.getInt("ANSWER", 0);
            showAnswer = bundle.getBoolean("IS_SHOW_ANSWER", false);
            answerCount = bundle.getInt("NUMBER_ANSWER", 0);
            bundle.getInt("TYPE", 0);

            // Example: answerCount 3 hides btn_4 and shows btn_3 and btn_2. btn_1 is never changed
            // here, so it always keeps its layout visibility.
            if (answerCount > 0) {
                if (btn_4 != null) {
                    btn_4.setVisibility(answerCount == 4 ? View.VISIBLE : View.GONE);
                }
                if (btn_4 != null) {
                    btn_3.setVisibility(answerCount >= 3 ? View.VISIBLE : View.GONE);
                }
                if (btn_2 != null) {
                    btn_2.setVisibility(answerCount >= 2 ? View.VISIBLE : View.GONE);
                }
            } else {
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
        // Also runs when there are no arguments; choice is then NONE, so every bound text view is
        // painted white.
        updateAnswerColors();
    }
}
