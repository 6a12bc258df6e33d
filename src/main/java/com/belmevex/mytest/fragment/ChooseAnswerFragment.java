/*
 * Shows up to four answer buttons for one question and styles the chosen one. newInstance stores
 * the answer, choice and answer count in the arguments, and onCreate copies them into fields
 * unless the fragment is already answered. onViewCreated binds the views, builds the default and
 * selected backgrounds, hides unused buttons and the status icon, then applies the choice style.
 * Clicks go to ClickAnimator with an AnswerClickListener, while blink and markAnswered flash a
 * button and record a result. updateChoiceStyle and blink need onViewCreated to have built both
 * backgrounds first.
 */
package com.belmevex.mytest.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import answerclick.AnswerClickListener;

import com.belmevex.mytest.fragment.BaseFragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belmevex.mytest.R;

import drawables.DrawableUtils;

import listeners.AnswerModel;
import listeners.AudioProgressListener;

import runnables.BlinkRunnable;

import utils.ClickAnimator;

@SuppressLint("NonConstantResourceId")
public class ChooseAnswerFragment extends BaseFragment {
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
    @BindView(R.id.img_status)
    public ImageView img_status;
    public int answer;
    /**
     * 0 (DEFAULT_CHOICE) means nothing chosen; 1 to 4 select tv_1 to tv_4, and other values change
     * no style.
     */
    public int choice;
    /**
     * 0 or less shows all four buttons; see updateButtons.
     */
    public int numberOfAnswers;
    public AudioProgressListener answerListener;
    @BindColor(R.color.colorTextBlack)
    public int colorTextBlack;
    public GradientDrawable defaultBackground;
    public GradientDrawable selectedBackground;
    public static final int DEFAULT_CHOICE = 0;
    /**
     * Set by markAnswered; it keeps onCreate from overwriting the stored answer and choice with
     * the arguments.
     */
    public boolean answered = false;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;

    public ChooseAnswerFragment() {
    }

    public static ChooseAnswerFragment newInstance(int idAns, int choice, AudioProgressListener listener, int numAns) {
        Bundle args = new Bundle();
        args.putInt("ANSWER", idAns);
        args.putInt("CHOICE", choice);
        args.putInt("NUMBER_ANSWER", numAns);
        ChooseAnswerFragment fragment = new ChooseAnswerFragment();
        fragment.setArguments(args);
        fragment.answerListener = listener;

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            if(!answered) {
                answer = args.getInt("ANSWER", 0);
                choice = args.getInt("CHOICE", 0);
                numberOfAnswers = args.getInt("NUMBER_ANSWER", 0);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_answer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // Each background is a single instance shared by all four text views.
        selectedBackground = DrawableUtils.createDrawable(getContext(), R.color.colorChooseAnswer);
        defaultBackground = DrawableUtils.createStrokedDrawable(getContext(), R.color.colorPrimary_2, 2.0F);
        tv_1.setBackground(defaultBackground);
        tv_2.setBackground(defaultBackground);
        tv_3.setBackground(defaultBackground);
        tv_4.setBackground(defaultBackground);

        //hiện số nút theo số đáp án
        updateButtons(numberOfAnswers);


        //ẩn biểu tượng trạng thái
        img_status.setVisibility(View.GONE);

        //in ra choice vừa chọn
        if(!answered) {
            // Skipped once answered; in that state markAnswered is the call that applies the
            // style.
            updateChoiceStyle();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the style and button methods check each
        // view for null.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    //click vào đáp án
    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4})
    public void action(View v) {
        // The click goes to ClickAnimator together with an AnswerClickListener that gets the
        // fragment and the clicked view.
        ClickAnimator.animateClick(v, new AnswerClickListener(3, this, v), 0.96f);
    }

    //nhấp nháy đáp án
    public final void blink(int step, View v, AnswerModel model) {
        // blink counts step down by one every 400 ms on the calling thread's looper: even steps
        // show the selected background and odd steps the default one. Starting at 4 gives
        // selected, default, selected, default, and at step 1 it runs model.execute_2 and posts
        // BlinkRunnable 400 ms later. Step must start at 1 or more, since the countdown stops only
        // at exactly 1. The isAdded check runs on every tick, so pending steps stop once the
        // fragment is detached.
        if (!isAdded()) return;

        if(defaultBackground == null || selectedBackground == null) return;

        if(v != null) {
            v.setBackground(step % 2 == 0 ? selectedBackground : defaultBackground);
        }

        if(step == 1) {
            // Lần nhấp nháy cuối, gọi callback
            model.execute_2();

            new Handler().postDelayed(new BlinkRunnable(this, 2), 400);
        } else {
            new Handler().postDelayed(() -> blink(step - 1, v, model), 400);
        }
    }

    public final void markAnswered(int ans, int choice) {

        answered = true;

        this.answer = ans;
        this.choice = choice;

        updateChoiceStyle();
    }

    /**
     * btn_1 is never touched here. For a positive count, 3 shows btn_2 and btn_3 and hides btn_4,
     * while 5 hides btn_4 because it needs exactly 4. The null checks let this run before binding
     * or after unbind.
     */
    public final void updateButtons(int numAns) {
        numberOfAnswers = numAns;
        if(numAns > 0) {
            if(btn_4 != null) {
                btn_4.setVisibility(numAns == 4 ? View.VISIBLE : View.GONE);
            }
            if(btn_3 != null) {
                btn_3.setVisibility(numAns >= 3 ? View.VISIBLE : View.GONE);
            }
            if(btn_2 != null) {
                btn_2.setVisibility(numAns < 2 ? View.GONE : View.VISIBLE);
            }
        } else {
            if(btn_2 != null) {
                btn_2.setVisibility(View.VISIBLE);
            }
            if(btn_3 != null) {
                btn_3.setVisibility(View.VISIBLE);
            }
            if(btn_4 != null) {
                btn_4.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Choice 0 resets all four buttons to the default background and black text; any of 1 to 4
     * paints only that button selected with gray text and leaves the others unchanged.
     */
    public final void updateChoiceStyle() {

        if(!isAdded()) return;

        if(defaultBackground == null || selectedBackground == null) return;

        if(choice == DEFAULT_CHOICE) {
            if(tv_1 != null) {
                tv_1.setBackground(defaultBackground);
                tv_1.setTextColor(colorTextBlack);
            }
            if(tv_2 != null) {
                tv_2.setBackground(defaultBackground);
                tv_2.setTextColor(colorTextBlack);
            }
            if(tv_3 != null) {
                tv_3.setBackground(defaultBackground);
                tv_3.setTextColor(colorTextBlack);
            }
            if(tv_4 != null) {
                tv_4.setBackground(defaultBackground);
                tv_4.setTextColor(colorTextBlack);
            }
        } else {
            int color = Color.parseColor("#585858");
            switch (choice) {
                case 1:
                    if(tv_1 != null) {
                        tv_1.setBackground(selectedBackground);
                        tv_1.setTextColor(color);
                    }
                    break;
                case 2:
                    if(tv_2 != null) {
                        tv_2.setBackground(selectedBackground);
                        tv_2.setTextColor(color);
                    }
                    break;
                case 3:
                    if(tv_3 != null) {
                        tv_3.setBackground(selectedBackground);
                        tv_3.setTextColor(color);
                    }
                    break;
                case 4:
                    if(tv_4 != null) {
                        tv_4.setBackground(selectedBackground);
                        tv_4.setTextColor(color);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
