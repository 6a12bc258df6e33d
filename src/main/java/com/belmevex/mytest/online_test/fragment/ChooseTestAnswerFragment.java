/*
 * Shows up to four answer buttons for a multiple-choice question, marks the picked option yellow,
 * and when answers are revealed paints the correct option green and a wrong pick red. The state
 * (choice, answer, isShowAnswer, numberAnswer) comes either from the arguments that newInstance
 * stores, read in onViewCreated, or from setNewDataChooseJLPT, which sets isSetData so the
 * arguments are no longer applied. A tap runs through action: a scale animation, then resetChoice
 * on the old pick, a (0, n) report to the listener, a yellow/white blink in animateView, and
 * finally setColorChoose plus a (choice, -1) report. The isChoosing flag blocks further taps while
 * any of this runs.
 */
package com.belmevex.mytest.online_test.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.listener.IntegerDoubleListener;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.utils.other.AnimationHelper;

public class ChooseTestAnswerFragment extends BaseFragment{

    @BindView(R.id.btn_1)
    FrameLayout btn_1;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.btn_2)
    FrameLayout btn_2;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.btn_3)
    FrameLayout btn_3;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.btn_4)
    FrameLayout btn_4;
    @BindView(R.id.tv_4)
    TextView tv_4;


    @BindColor(R.color.colorWhite)
    int colorWhite;
    @BindColor(R.color.colorTextBlack)
    int colorTextBlack;
    @BindColor(R.color.colorBackGroundJlptTest)
    int colorBackGroundJlptTest;

    @BindDrawable(R.drawable.bg_button_green_2)
    Drawable bg_button_green_2;
    @BindDrawable(R.drawable.bg_button_red)
    Drawable bg_button_red;
    @BindDrawable(R.drawable.bg_button_yellow)
    Drawable bg_button_yellow;
    @BindDrawable(R.drawable.bg_button_white_2)
    Drawable bg_button_white_2;
    @BindView(R.id.layout_main)
    LinearLayout layout_main;

    /**
     * choice and answer are option numbers 1 to 4, and choice 0 means nothing is picked; the
     * switches below match no other value, so any other value leaves the labels unchanged.
     */
    private int choice, answer, type, numberAnswer;
    /**
     * When true, action ignores every tap and setColorChoose paints the green/red result instead
     * of the yellow pick.
     */
    private boolean isShowAnswer;
    private IntegerDoubleListener chooseListener;
    private PositionClickListener resetChooseListener;
    /**
     * Once set, onViewCreated skips the arguments, so a view created after setNewDataChooseJLPT
     * shows those newer values rather than the original ones.
     */
    private boolean isSetData = false;//check set data new

    /**
     * True from the start of a tap until the blink ends; action returns at once while it is set.
     */
    private boolean isChoosing = false;


    // Blinks the view between yellow and white, one step every 100 ms, then runs the callback
    private void animateView(int index , View view, VoidCallback callback){
        isChoosing = true;
        // Each step posts the next one 100 ms later with index reduced by one. For index 5 the
        // steps paint white, yellow, white, yellow, white (even index means yellow), so the
        // callback runs after about 500 ms.
        final int count = index - 1;
        new Handler().postDelayed(() -> {
            view.setBackground( index % 2 == 0 ? bg_button_yellow : bg_button_white_2);

            // The last step clears isChoosing before running the callback and then reports the
            // current choice with -1 to the listener.
            if(index == 1){
                isChoosing = false;
                callback.execute();
                if (chooseListener != null) chooseListener.execute(choice,-1);
            }else{
                animateView(count, view, callback);
            }

            /// end anim
        }, 100);

    }


    /**
     * Plain values go into the arguments bundle, while the two listeners are stored directly in
     * fields on the new instance; every use of them checks for null.
     */
    public static ChooseTestAnswerFragment newInstance(int answer, int choice, IntegerDoubleListener chooseListener, boolean isShowAnswer, PositionClickListener resetChooseListener, int numberAnswer, int type) {
        Bundle args = new Bundle();
        args.putInt("ANSWER", answer);
        args.putInt("CHOICE", choice);
        args.putBoolean("IS_SHOW_ANSWER", isShowAnswer);
        args.putInt("NUMBER_ANSWER", numberAnswer);
        args.putInt("TYPE", type);
        ChooseTestAnswerFragment fragment = new ChooseTestAnswerFragment();
        fragment.setArguments(args);
        fragment.setListener(chooseListener, resetChooseListener);
        return fragment;
    }

    /**
     * Tells the reset listener which position is being abandoned, then clears that label to white.
     * With choice 0 the listener is still called, but no case matches, so no view changes.
     */
    private void resetChoice(int choice) {
        if (resetChooseListener != null) resetChooseListener.positionClicked(choice);
        switch (choice) {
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
     * Labels named by neither choice nor answer keep their current look, which is why action
     * clears the old pick first. Example with answers shown, answer 2 and choice 3: tv_2 turns
     * green and tv_3 red, both with white text; with choice 2 only tv_2 turns green. With answers
     * hidden only the chosen label turns yellow.
     */
    private void setColorChoose() {
        if (choice != 0) {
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
            // With nothing chosen, all four labels go back to white with black text; the null
            // checks let this branch run before the views are bound.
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


    private void setListener(IntegerDoubleListener chooseListener, PositionClickListener resetChooseListener) {
        this.chooseListener = chooseListener;
        this.resetChooseListener = resetChooseListener;
    }


    /**
     * Only acts while answers are hidden and no earlier tap is still animating.
     */
    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4})
    void action(View view) {
        if (!isShowAnswer && !isChoosing) {
            // Set before the scale animation so a second tap during it is ignored; the callback
            // clears it, and animateView sets it again straight away.
            isChoosing = true;
            AnimationHelper.ScaleAnimation(view, () -> {
                isChoosing = false;
                switch (view.getId()) {
                    case R.id.btn_1:
                        // Tapping the option that is already chosen breaks out before any reset,
                        // listener call or blink.
                        if (choice == 1) break;
                        resetChoice(choice);
                        choice = 1;

                        // This first report (0, n) goes out immediately. The second report comes
                        // from animateView once the five-step blink has finished.
                        if(chooseListener != null) {
                            chooseListener.execute(0,1);
                        }
                        // The blink ends on white, and setColorChoose then repaints this label
                        // yellow.
                        animateView(5, tv_1, () -> {
                            setColorChoose();
                        });


                        break;
                    case R.id.btn_2:
                        if (choice == 2) break;
                        resetChoice(choice);
                        choice = 2;
                        if(chooseListener != null) {
                            chooseListener.execute(0,2);
                        }
                        animateView(5, tv_2, () -> {
                            setColorChoose();
                        });

                        break;
                    case R.id.btn_3:
                        if (choice == 3) break;
                        resetChoice(choice);
                        choice = 3;
                        if(chooseListener != null) {
                            chooseListener.execute(0,3);
                        }
                        animateView(5, tv_3, () -> {
                            setColorChoose();
                        });


                        break;
                    case R.id.btn_4:
                        if (choice == 4) break;
                        resetChoice(choice);
                        choice = 4;
                        if(chooseListener != null) {
                            chooseListener.execute(0,4);
                        }
                        animateView(5, tv_4, () -> {
                            setColorChoose();
                        });

                        break;
                }
            }, 0.96f);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_answer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            // Arguments are applied only while no data has come through setNewDataChooseJLPT.
            if(!isSetData){
                choice = args.getInt("CHOICE", 0);
                answer = args.getInt("ANSWER", 0);
                isShowAnswer = args.getBoolean("IS_SHOW_ANSWER", false);
                numberAnswer = args.getInt("NUMBER_ANSWER", 0);
                type = args.getInt("TYPE", 0);

                setNumberAnswer(numberAnswer);
            }
        }
        // Repaints from the current values, whether they came from the arguments or from
        // setNewDataChooseJLPT.
        setColorChoose();
        // If setNewDataChooseJLPT ran before the view existed, its button count is applied here,
        // now that the buttons are bound.
        if(isSetData) setNumberAnswer(numberAnswer);
    }


    /**
     * Replaces the pick, the correct answer and the option count, then repaints at once.
     * isShowAnswer and type keep their current values.
     */
    public void setNewDataChooseJLPT(int choice, int answer, int numberAnswer){
        this.isSetData = true;

        this.choice = choice;
        this.answer = answer;
        this.numberAnswer = numberAnswer;

        setColorChoose();
        setNumberAnswer(numberAnswer);
    }

    /**
     * btn_1 always stays visible. For example, 3 hides btn_4 and shows btn_2 and btn_3, and 2
     * leaves only btn_1 and btn_2. A value above 4 hides btn_4 and shows the rest, and 0 or a
     * negative value shows all four.
     */
    public void setNumberAnswer(int numberAnswer){
        this.numberAnswer = numberAnswer;
        if(numberAnswer > 0){
            if(btn_4 != null) btn_4.setVisibility(numberAnswer == 4 ? View.VISIBLE : View.GONE);
            if(btn_4 != null) btn_3.setVisibility(numberAnswer >= 3 ? View.VISIBLE : View.GONE);
            if(btn_2 != null) btn_2.setVisibility(numberAnswer >= 2 ? View.VISIBLE : View.GONE);
        }else{
            if(btn_2 != null) btn_2.setVisibility(View.VISIBLE);
            if(btn_4 != null) btn_3.setVisibility(View.VISIBLE);
            if(btn_4 != null) btn_4.setVisibility(View.VISIBLE);

        }
    }

}
