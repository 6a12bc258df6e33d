/*
 * Shows up to four answer buttons for one question and colours them by state: yellow for the
 * current choice, or green for the correct answer and red for a wrong choice once showAnswer is
 * set. newInstance stores the answer, the choice, the flags and the button count in arguments, and
 * keeps the two listeners in fields. onViewCreated binds the views, reads the arguments, hides
 * unused buttons and paints them through refreshButtons. A click reaches action, which returns
 * early once the answer is shown or taken and otherwise starts a bounce with a
 * TouchActionRunnable. scheduleAnswer locks further clicks and posts a DelayedSelectRunnable after
 * 100 ms.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;

import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.fragment.BaseFragment;
import listeners.AnswerModel;
import listeners.AudioProgressListener;
import runnable.TouchActionRunnable;

public class ChooseOnlineAnswerFragment extends BaseFragment {

    /**
     * Options are numbered 1 to 4 to match tv_1..tv_4; 0 means none, and any value outside 1..4
     * matches no case in the painting switches.
     */
    public static final int NO_ANSWER = 0;

    /**
     * newInstance assigns a QuestionCallback here, so that type must be assignable to
     * AudioProgressListener.
     */
    public AudioProgressListener listener;
    /**
     * Receives a ChoiceCallback from newInstance; clearChoice calls its b with the option number
     * being cleared.
     */
    public AudioProgressListener listener_choice;

    /**
     * choice is the picked option, answer the correct one and numberAnswer the count of visible
     * buttons, all read from arguments.
     */
    public int choice, answer, numberAnswer;
    /**
     * showAnswer and answered both make action return early; showAnswer also switches
     * refreshButtons to green and red. onViewCreated reads arguments and paints only while
     * initialized is false.
     */
    public boolean showAnswer, initialized = false, answered = false;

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

    /**
     * bg_button_white_2 is the neutral background, bg_button_yellow marks the choice before
     * reveal, and bg_button_green_2 and bg_button_red mark the correct answer and a wrong choice
     * after reveal.
     */
    @BindDrawable(R.drawable.bg_button_white_2)
    public Drawable bg_button_white_2;
    @BindColor(R.color.colorTextBlack)
    public int colorTextBlack;
    @BindColor(R.color.colorWhite)
    public int colorWhite;
    @BindDrawable(R.drawable.bg_button_yellow)
    public Drawable bg_button_yellow;
    @BindDrawable(com.belmevex.mytest.R.drawable.bg_button_green_2)
    public Drawable bg_button_green_2;
    @BindDrawable(R.drawable.bg_button_red)
    public Drawable bg_button_red;

    /**
     * Stores "TYPE" as the fixed value 1; the listeners are not in the bundle, so only this
     * factory sets them.
     */
    public static ChooseOnlineAnswerFragment newInstance(final int answer, final int choice,
                                                         QuestionCallback callback,
                                                         boolean isShowAnswer,
                                                         ChoiceCallback listener_choice,
                                                         int numberAnswer, boolean isSavedInstanceState) {
        Bundle args = new Bundle();
        args.putInt("ANSWER", answer);
        args.putInt("CHOICE", choice);
        args.putBoolean("IS_SHOW_ANSWER", isShowAnswer);
        args.putBoolean("isSavedInstanceState", isSavedInstanceState);
        args.putInt("NUMBER_ANSWER", numberAnswer);
        args.putInt("TYPE", 1);
        ChooseOnlineAnswerFragment fragment = new ChooseOnlineAnswerFragment();
        fragment.setArguments(args);
        fragment.listener = callback;
        fragment.listener_choice = listener_choice;

        return fragment;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_answer, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because updateButtonVisibility and refreshButtons below work on
        // the bound views and resources.
        ButterKnife.bind(this, view);

        Bundle data = getArguments();
        if(data != null){
            if(!initialized) {
                choice = data.getInt("CHOICE", NO_ANSWER);
                answer = data.getInt("ANSWER", NO_ANSWER);
                showAnswer = data.getBoolean("IS_SHOW_ANSWER", false);
                boolean restoreState = data.getBoolean("isSavedInstanceState", false);
                numberAnswer = data.getInt("NUMBER_ANSWER", NO_ANSWER);
                int type = data.getInt("TYPE", 0);

                // Besides hiding buttons, this call stores numberAnswer in the field once more.
                updateButtonVisibility(numberAnswer);
            }
        }

        // If arguments were null, choice stays 0, so all four options are painted white.
        if(!initialized) refreshButtons();
    }

    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4})
    public void action(View v){
        if(showAnswer || answered) return;

        // The bounce runs on the clicked view; what follows it is left to TouchActionRunnable,
        // which gets this fragment and the view.
        AnimationHelper.animateBounce(v, new TouchActionRunnable(5, this, v), 0.96f);
    }

    /**
     * answered is set before the delay, so taps during the 100 ms wait already return early in
     * action. Handler() binds to the calling thread's Looper, so this must run on a thread that
     * has one, such as the main thread.
     */
    public final void scheduleAnswer(int selection, View view, AnswerModel answerModel) {
        answered = true;
        Handler handler = new Handler();
        handler.postDelayed(new DelayedSelectRunnable(this, view, selection, answerModel), 100);
    }

    /**
     * The listener is notified first, even for a number outside 1..4; only the background is
     * reset, and the text colour keeps its last value.
     */
    public final void clearChoice(int tempChoice) {
        if (listener_choice != null) {
            listener_choice.b(tempChoice);
        }
        switch (tempChoice){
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
     * btn_1 is never touched. Example: 3 gives btn_4 GONE and btn_3 and btn_2 VISIBLE; 5 also
     * hides btn_4 because only exactly 4 shows it; 0 or less shows every button.
     */
    public final void updateButtonVisibility(int numberAnswer) {
        this.numberAnswer = numberAnswer;
        if(numberAnswer > 0){
            if(btn_4 != null) btn_4.setVisibility(numberAnswer == 4 ? View.VISIBLE : View.GONE);
            if(btn_4 != null) btn_3.setVisibility(numberAnswer >= 3 ? View.VISIBLE : View.GONE);
            if(btn_2 != null) btn_2.setVisibility(numberAnswer >= 2 ? View.VISIBLE : View.GONE);
        }else {
            if(btn_2 != null) btn_2.setVisibility(View.VISIBLE);
            if(btn_4 != null) btn_3.setVisibility(View.VISIBLE);
            if(btn_4 != null) btn_4.setVisibility(View.VISIBLE);
        }

    }

    public final void refreshButtons(){
        // These null checks let a reset run before the views are bound; the branches below use the
        // views without checks.
        if(choice == NO_ANSWER){
            if(tv_1 != null){
                tv_1.setBackground(bg_button_white_2);
                tv_1.setTextColor(colorTextBlack);
            }
            if(tv_2 != null){
                tv_2.setBackground(bg_button_white_2);
                tv_2.setTextColor(colorTextBlack);
            }
            if(tv_3 != null){
                tv_3.setBackground(bg_button_white_2);
                tv_3.setTextColor(colorTextBlack);
            }
            if(tv_4 != null){
                tv_4.setBackground(bg_button_white_2);
                tv_4.setTextColor(colorTextBlack);
            }
            return;
        }

        // Green goes on first and red only when the choice differs, so a correct choice stays
        // green. Example: answer 2 and choice 3 turn tv_2 green and tv_3 red. Other options are
        // not reset here.
        if(showAnswer){
            switch (answer){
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
            if(answer != choice){
                switch (choice){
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
        }else {
            // Before reveal only the chosen option turns yellow; the other options keep whatever
            // background they already have.
            switch (choice){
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
    }
}
