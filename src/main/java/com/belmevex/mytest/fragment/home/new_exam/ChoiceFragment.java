/*
 * Draws up to four answer choices for one question and marks them from its arguments. In normal
 * mode only the picked choice is highlighted. In history mode, unless the question comes from the
 * audio QR exam, the correct choice gets a filled green oval, a wrong pick gets bg_choice_wrong,
 * and iv_status shows ic_ticked, ic_wrong or ic_warning. ButterKnife.bind, which runs
 * ChoiceFragment_ViewBinding, must fill the views, colour and icons before onViewCreated uses
 * them, and rows beyond NUMBER_ANSWER are hidden.
 */
package com.belmevex.mytest.fragment.home.new_exam;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

@SuppressLint("NonConstantResourceId")
public class ChoiceFragment extends BaseEventFragment {
    /**
     * Only one id appears in the annotation, but ChoiceFragment_ViewBinding assigns all four rows
     * and all four text views, and gives each row a click listener that calls action.
     */
    @BindView(R.id.linear_choiceD)
    LinearLayout linear_choiceA, linear_choiceB, linear_choiceC, linear_choiceD;
    @BindView(R.id.tv_choice_D)
    TextView tv_choice_A, tv_choice_B, tv_choice_C, tv_choice_D;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    /**
     * Filled by the binding from ic_ticked, ic_wrong and ic_warning respectively, and shown in
     * iv_status only in history mode.
     */
    @BindDrawable(R.drawable.ic_warning)
    Drawable ic_ticked, ic_wrong, ic_warning;

    @BindColor(R.color.textBlack)
    int colorTextBlack;

    /**
     * yourChoice counts from 1 (A) to 4 (D), with values below 1 meaning nothing was picked;
     * correctAnswer counts from 0 (A) to 3 (D), so history compares yourChoice with correctAnswer
     * + 1.
     */
    public int yourChoice, correctAnswer;
    /**
     * Both stay false without arguments; together they choose the colouring branch below.
     */
    public boolean isHistory, isFromAudioQrExam;

    public ChoiceFragment() {

    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choice, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any field is used, since the ViewBinding constructor it triggers fills
        // every view, colour and drawable field.
        ButterKnife.bind(this, view);

        // Stays 0 without arguments, which hides all four rows at the end.
        int numberAnswer = 0;
        if (getArguments() != null) {
            getArguments().getInt("POS", 0);

            yourChoice = getArguments().getInt("YOUR_CHOICE", 0);
            numberAnswer = getArguments().getInt("NUMBER_ANSWER", 0);

            correctAnswer = getArguments().getInt("CORRECT_ANSWER", 0);
            isHistory = getArguments().getBoolean("IS_HISTORY", false);
            isFromAudioQrExam = getArguments().getBoolean("IS_FROM_AUDIO_QR_EXAM", false);
        }

        preferences.isDarkMode();

        // Without a context the colouring is skipped, but the row visibility below is still
        // applied.
        if (getContext() != null) {
            final GradientDrawable correctBackground;
            // Filled oval only for history outside the audio QR exam; every other case uses the
            // stroked oval, which in normal mode marks the pick rather than a correct answer.
            if (isHistory && !isFromAudioQrExam)
                correctBackground = GradientDrawableUtils.createOvalDrawable("#46BDAA");
            else
                correctBackground = GradientDrawableUtils.createOvalStrokeDrawable(getContext(), "#FFFCBB", "#46BDAA", 2.0F);

            // One drawable instance serves all four rows; every row is reset to it and to black
            // text before a branch changes single rows.
            final GradientDrawable normalBackground = GradientDrawableUtils.createOvalBorderDrawable(getContext());
            tv_choice_A.setBackground(normalBackground);
            tv_choice_B.setBackground(normalBackground);
            tv_choice_C.setBackground(normalBackground);
            tv_choice_D.setBackground(normalBackground);

            tv_choice_A.setTextColor(colorTextBlack);
            tv_choice_B.setTextColor(colorTextBlack);
            tv_choice_C.setTextColor(colorTextBlack);
            tv_choice_D.setTextColor(colorTextBlack);

            // Normal mode: the 1-based pick selects the row, so yourChoice 3 gives C the stroked
            // oval and #585858 text, while 0 or anything above 4 leaves all rows plain.
            if (!isHistory) {
                final int wrongColor = Color.parseColor("#585858");
                iv_status.setVisibility(View.GONE);
                switch (yourChoice) {
                    case 1:
                        tv_choice_A.setBackground(correctBackground);
                        tv_choice_A.setTextColor(wrongColor);

                        tv_choice_B.setBackground(normalBackground);
                        tv_choice_C.setBackground(normalBackground);
                        tv_choice_D.setBackground(normalBackground);
                        break;
                    case 2:
                        tv_choice_B.setBackground(correctBackground);
                        tv_choice_B.setTextColor(wrongColor);

                        tv_choice_A.setBackground(normalBackground);
                        tv_choice_C.setBackground(normalBackground);
                        tv_choice_D.setBackground(normalBackground);
                        break;
                    case 3:
                        tv_choice_C.setBackground(correctBackground);
                        tv_choice_C.setTextColor(wrongColor);

                        tv_choice_A.setBackground(normalBackground);
                        tv_choice_B.setBackground(normalBackground);
                        tv_choice_D.setBackground(normalBackground);
                        break;
                    case 4:
                        tv_choice_D.setBackground(correctBackground);
                        tv_choice_D.setTextColor(wrongColor);

                        tv_choice_A.setBackground(normalBackground);
                        tv_choice_B.setBackground(normalBackground);
                        tv_choice_C.setBackground(normalBackground);
                        break;
                    default:
                        tv_choice_A.setBackground(normalBackground);
                        tv_choice_B.setBackground(normalBackground);
                        tv_choice_C.setBackground(normalBackground);
                        tv_choice_D.setBackground(normalBackground);
                        break;
                }
            } else if (!isFromAudioQrExam) {//History
                iv_status.setVisibility(View.VISIBLE);
                // Here the index is 0-based: 0 marks A and 3 marks D, and any other value marks
                // nothing.
                switch (correctAnswer) {
                    case 0:
                        tv_choice_A.setBackground(correctBackground);
                        tv_choice_A.setTextColor(Color.WHITE);
                        break;
                    case 1:
                        tv_choice_B.setBackground(correctBackground);
                        tv_choice_B.setTextColor(Color.WHITE);
                        break;
                    case 2:
                        tv_choice_C.setBackground(correctBackground);
                        tv_choice_C.setTextColor(Color.WHITE);
                        break;
                    case 3:
                        tv_choice_D.setBackground(correctBackground);
                        tv_choice_D.setTextColor(Color.WHITE);
                        break;
                    default:
                        break;
                }
                // Worked case: correctAnswer 2 marks C green; yourChoice 3 equals 2 + 1 and gives
                // ic_ticked, yourChoice 2 paints B with bg_choice_wrong and gives ic_wrong, and
                // yourChoice 0 gives ic_warning.
                if (yourChoice >= 1 && yourChoice != correctAnswer + 1) {//Wrong answer
                    Drawable wrongBackground = ContextCompat.getDrawable(getContext(), R.drawable.bg_choice_wrong);
                    switch (yourChoice) {
                        case 1:
                            tv_choice_A.setBackground(wrongBackground);
                            tv_choice_A.setTextColor(Color.WHITE);
                            break;
                        case 2:
                            tv_choice_B.setBackground(wrongBackground);
                            tv_choice_B.setTextColor(Color.WHITE);
                            break;
                        case 3:
                            tv_choice_C.setBackground(wrongBackground);
                            tv_choice_C.setTextColor(Color.WHITE);
                            break;
                        case 4:
                            tv_choice_D.setBackground(wrongBackground);
                            tv_choice_D.setTextColor(Color.WHITE);
                            break;
                        default:
                            break;
                    }
                    iv_status.setImageDrawable(ic_wrong);
                } else if (yourChoice < 1)//Not select
                    iv_status.setImageDrawable(ic_warning);
                else//Correct answer
                    iv_status.setImageDrawable(ic_ticked);
            }
        }

        // Rows show by count: numberAnswer 3 shows A to C and hides D, and 0 hides every row.
        linear_choiceD.setVisibility(numberAnswer >= 4 ? View.VISIBLE : View.GONE);
        linear_choiceC.setVisibility(numberAnswer >= 3 ? View.VISIBLE : View.GONE);
        linear_choiceB.setVisibility(numberAnswer >= 2 ? View.VISIBLE : View.GONE);
        linear_choiceA.setVisibility(numberAnswer >= 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives clicks from ChoiceActionListenerA to D, each set on one row by the binding, and
     * branches on the clicked view's id.
     */
    @OnClick()
    public void action(@NonNull View view) {
        int viewId = view.getId();
        switch (viewId) {

        }
    }
}
