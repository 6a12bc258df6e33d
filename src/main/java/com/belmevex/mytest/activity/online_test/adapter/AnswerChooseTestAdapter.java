package com.belmevex.mytest.activity.online_test.adapter;

import viewutil.ViewInflater;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.fragment.test.TestResultOnlineFragment;
import com.belmevex.mytest.model.my_model.online_test_model.TestOnlineJSONObject;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import clicklisteners.ItemClickListener;

import callbacks.AnswerCallback;

/**
 * Shows one row per question, with four options coloured by the user's answer against the correct
 * one.
 */
public final class AnswerChooseTestAdapter extends RecyclerView.Adapter {

    public final AnswerCallback listener;
    public final Context context;
    public final List<TestOnlineJSONObject.Question> questions;
    /**
     * A JSON object keyed by question id as a string. Each value is a bracketed zero-based option
     * index; for example {"12":"[2]"} means option 3 of question 12.
     */
    public final String answersJson;

    public AnswerChooseTestAdapter(Context context, List<TestOnlineJSONObject.Question> questions, TestResultOnlineFragment.AnswerItemListener listener, String answersJson) {
        this.context = context;
        this.questions = questions;
        this.listener = listener;
        this.answersJson = answersJson;
    }

    @Override
    public final int getItemCount() {
        return questions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_number)
        public TextView tv_number;
        @BindView(R.id.tv_1)
        public TextView tv_1;
        @BindView(R.id.tv_2)
        public TextView tv_2;
        @BindView(R.id.tv_3)
        public TextView tv_3;
        @BindView(R.id.tv_4)
        public TextView tv_4;
        @BindView(R.id.item_content)
        public LinearLayout item_content;

        @BindColor(R.color.colorTextBlack)
        public int colorTextBlack;
        @BindColor(R.color.colorWhite)
        public int colorWhite;

        @BindDrawable(R.drawable.ic_ticked)
        public Drawable ic_ticked;
        @BindDrawable(R.drawable.ic_wrong)
        public Drawable ic_wrong;
        @BindDrawable(R.drawable.ic_warning)
        public Drawable ic_warning;

        @BindDrawable(R.drawable.bg_button_green_2)
        public Drawable bg_button_green_2;
        @BindDrawable(R.drawable.bg_button_red)
        public Drawable bg_button_red;
        @BindDrawable(R.drawable.bg_button_white_2)
        public Drawable bg_button_white_2;

        @BindString(R.string.question_number_2)
        public String question_number;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Position ids run 1 to 4. A value of 0 or -1 matches no option, so only the correct
         * option is highlighted.
         */
        public final void applyAnswerStyles(int userSelectedPositionId, int correctAnswerPositionId, boolean isUserAnswered, boolean isUserAnswerCorrect) {

            // Apply styles to each answer based on various conditions:
            // 1. If the user answered and the answer corresponds to the user's selected option:
            //    - If the user's answer is correct, set it to green (correct).
            //    - If the user's answer is wrong, set it to red (wrong).
            // 2. If the answer is the correct answer but it wasn't selected by the user, highlight it in green.
            // 3. In all other cases, use the white background.

            tv_1.setBackground(isUserAnswered && userSelectedPositionId == 1 ? (
                    !isUserAnswerCorrect ? bg_button_red : bg_button_green_2)
                    : correctAnswerPositionId == 1 ? bg_button_green_2 : bg_button_white_2);

            tv_2.setBackground(isUserAnswered && userSelectedPositionId == 2 ? (
                    !isUserAnswerCorrect ? bg_button_red : bg_button_green_2)
                    : correctAnswerPositionId == 2 ? bg_button_green_2 : bg_button_white_2);

            tv_3.setBackground(isUserAnswered && userSelectedPositionId == 3 ? (
                    !isUserAnswerCorrect ? bg_button_red : bg_button_green_2)
                    : correctAnswerPositionId == 3 ? bg_button_green_2 : bg_button_white_2);

            tv_4.setBackground(isUserAnswered && userSelectedPositionId == 4 ? (
                    !isUserAnswerCorrect ? bg_button_red : bg_button_green_2)
                    : correctAnswerPositionId == 4 ? bg_button_green_2 : bg_button_white_2);

            // Set text colors for each option based on the same conditions.
            tv_1.setTextColor((isUserAnswered && userSelectedPositionId == 1) || (correctAnswerPositionId == 1) ? colorWhite : colorTextBlack);
            // Text is white on both the red and green backgrounds, since the selected and correct
            // options always get a coloured background.
            tv_2.setTextColor((isUserAnswered && userSelectedPositionId == 2) || (correctAnswerPositionId == 2) ? colorWhite : colorTextBlack);
            tv_3.setTextColor((isUserAnswered && userSelectedPositionId == 3) || (correctAnswerPositionId == 3) ? colorWhite : colorTextBlack);
            tv_4.setTextColor((isUserAnswered && userSelectedPositionId == 4) || (correctAnswerPositionId == 4) ? colorWhite : colorTextBlack);

            // Set the appropriate icon for the question number based on the answer status.
            // If the user answered, show a tick or a cross, otherwise show a warning icon.
            tv_number.setCompoundDrawablesWithIntrinsicBounds(isUserAnswered ? (isUserAnswerCorrect ? ic_ticked : ic_wrong) : ic_warning, null, null, null);
        }

    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_answer_choose, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder prHolder, int position) {
        ViewHolder holder = (ViewHolder) prHolder;

        // This guards against binding a position beyond the list.
        if (position >= getItemCount()) return;
        TestOnlineJSONObject.Question item = questions.get(position);

        // Positions are zero-based, so position 0 is shown as question 1.
        holder.tv_number.setText(String.format(holder.question_number, position + 1));



        try {
            // Parse the JSON response to get the user's selected answer for this question
            int positionAnswerUserSelected = 0;
            JSONObject jsonResponse = new JSONObject(answersJson);
            // A missing key throws JSONException, and the row is then drawn as unanswered.
            String answerClear = jsonResponse.getString("" + item.getId()).replace("[", "").replace("]", "");

            try {
                // "[2]" becomes "2", which gives 3. An empty value or several indexes such as
                // "1,2" fail to parse, leave 0 and count as unanswered.
                positionAnswerUserSelected = Integer.parseInt((answerClear)) + 1;
            } catch (NumberFormatException ignored) {
            }

            boolean isUserAnswered = positionAnswerUserSelected > 0;
            // Only the first correct answer is compared; the index is shifted by one to match the
            // 1-based positions.
            boolean isUserAnswerCorrect = positionAnswerUserSelected == (item.getCorrectAnswers().get(0) + 1);

            // Apply styles for each answer option
             holder.applyAnswerStyles(positionAnswerUserSelected, item.getCorrectAnswers().get(0) + 1, isUserAnswered, isUserAnswerCorrect);

        } catch (JSONException e) {
            e.printStackTrace();

            // In case of an error, ignore and assume no answer was selected
            holder.applyAnswerStyles(-1, item.getCorrectAnswers().get(0) + 1, false, false);

        }


        // The listener keeps the position captured at bind time.
        holder.item_content.setOnClickListener(new ItemClickListener(this, position));
    }

}
