/*
 * Binds a list of survey questions to rows, each showing either a five-icon rating or a free-text
 * box depending on the question's kind. Answers flow out through the shared SurveyCallback: typed
 * text goes through an AnswerTextWatcher, and an icon tap goes through a SurveyChoiceClickListener
 * that runs a SurveyAnswerRunnable to report the icon's number as a string. The adapter does not
 * write answers back into its items. The choice shown comes from each Datum's getValue at bind
 * time, so a new choice appears only after the item's value changes and the row is bound again.
 */
package com.belmevex.mytest.adapter.other;

import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bindings.SurveyItemBinding;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.test_evaluate.ObjectSurvey;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.view.dialog.SurveyCallback;

import java.util.List;

import views.ViewFinder;

public class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.SurveyViewHolder> {
    /**
     * Supplies strings and drawables during binding with no null check, so it must be set before
     * rows are bound.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper context;
    /**
     * The items are ObjectSurvey.Datum values, cast when each row is bound.
     */
    public List items;
    /**
     * May be null. The watcher and the answer command both check it first, so answers are dropped
     * while it is unset.
     */
    public SurveyCallback listener;

    public static class SurveyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Assigned in onCreateViewHolder before the holder is returned, so binding uses it without
         * a null check.
         */
        public SurveyItemBinding binding;

        public SurveyViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(SurveyViewHolder surveyViewHolder, int position) {
        SurveyViewHolder surveyViewHolder2 = surveyViewHolder;
        // A position past the end of the list is skipped, and the row keeps whatever it showed
        // last.
        if (position < this.items.size()) {
            ObjectSurvey.Datum datum = (ObjectSurvey.Datum) this.items.get(position);
            // The resource's "%d" is replaced with the 1-based number plus the question. Position
            // 0 with question "Q" gives "1: Q" there, and a null question gives "1: ".
            surveyViewHolder2.binding.questionText.setText(this.context.getString(R.string.answer).replace("%d", (position + 1) + ": " + (datum.getQuestion() != null ? datum.getQuestion() : "")));
            // Only the kind "satisfaction" gets the rating. Any other kind, including null, gets
            // the text box.
            if ((datum.getKind() != null ? datum.getKind() : "").equals("satisfaction")) {
                // Only one of the two answer controls takes space.
                surveyViewHolder2.binding.ratingLayout.setVisibility(View.VISIBLE);
                surveyViewHolder2.binding.answerInput.setVisibility(View.GONE);
                // With no answer yet, all five icons take their plain drawables.
                if (datum.getValue() == null || datum.getValue().isEmpty()) {
                    surveyViewHolder2.binding.icon1.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.icon1));
                    surveyViewHolder2.binding.icon2.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.icon2));
                    surveyViewHolder2.binding.icon3.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.icon3));
                    surveyViewHolder2.binding.icon4.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.icon4));
                    surveyViewHolder2.binding.icon5.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.icon5));
                } else {
                    // With an answer, all five icons first take their _2 variants, and then only
                    // the chosen icon is switched back to its plain drawable below.
                    surveyViewHolder2.binding.icon1.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.icon1_2));
                    surveyViewHolder2.binding.icon2.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.icon2_2));
                    surveyViewHolder2.binding.icon3.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.icon3_2));
                    surveyViewHolder2.binding.icon4.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.icon4_2));
                    surveyViewHolder2.binding.icon5.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.icon5_2));
                    String value = datum.getValue();
                    value.getClass();
                    // '-' marks no match. Values other than "1" to "5" keep it, so no icon is
                    // switched back and all five stay on their _2 variants.
                    char cValue = '-';
                    // This is an equals-based match on the value. A single-character string's hash
                    // is its character code, so "1" hashes to 49 and maps to index 0, up to "5" at
                    // 53, which maps to 4.
                    switch (value.hashCode()) {
                        case 49:
                            if (value.equals("1")) {
                                cValue = 0;
                            }
                            break;
                        case 50:
                            if (value.equals("2")) {
                                cValue = 1;
                            }
                            break;
                        case 51:
                            if (value.equals("3")) {
                                cValue = 2;
                            }
                            break;
                        case 52:
                            if (value.equals("4")) {
                                cValue = 3;
                            }
                            break;
                        case 53:
                            if (value.equals("5")) {
                                cValue = 4;
                            }
                            break;
                    }
                    switch (cValue) {
                        case 0:
                            surveyViewHolder2.binding.icon1.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.icon1));
                            break;
                        case 1:
                            surveyViewHolder2.binding.icon2.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.icon2));
                            break;
                        case 2:
                            surveyViewHolder2.binding.icon3.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.icon3));
                            break;
                        case 3:
                            surveyViewHolder2.binding.icon4.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.icon4));
                            break;
                        case 4:
                            surveyViewHolder2.binding.icon5.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.icon5));
                            break;
                    }
                }
            } else {
                surveyViewHolder2.binding.answerInput.setVisibility(View.VISIBLE);
                surveyViewHolder2.binding.ratingLayout.setVisibility(View.GONE);
                surveyViewHolder2.binding.answerInput.setBackground(GradientDrawableUtils.createRectStrokeOnlyDrawable(this.context, "#AEAFAF", 1.0f, 10.0f));
                // A recycled view keeps its old watcher in the tag. Removing it first stops the
                // previous row's position from receiving this row's text and later edits.
                if (surveyViewHolder2.binding.answerInput.getTag() instanceof TextWatcher) {
                    surveyViewHolder2.binding.answerInput.removeTextChangedListener((TextWatcher) surveyViewHolder2.binding.answerInput.getTag());
                }
                // The row's previous watcher is removed and the stored text restored before the
                // new watcher is added, so this setText reports nothing. A null value clears the
                // field.
                surveyViewHolder2.binding.answerInput.setText(datum.getValue() != null ? datum.getValue() : "");
                // The watcher is stored in the tag so that the next bind of this view can find it
                // and remove it.
                AnswerTextWatcher answerTextWatcher = new AnswerTextWatcher(this, position);
                surveyViewHolder2.binding.answerInput.setTag(answerTextWatcher);
                surveyViewHolder2.binding.answerInput.addTextChangedListener(answerTextWatcher);
            }
            // Icon listeners are set on every bound row, rating or not, and they replace those
            // from the view's previous binding. Icon N reports the answer "N"; for example, icon3
            // reports "3".
            surveyViewHolder2.binding.icon1.setOnClickListener(new SurveyChoiceClickListener(this, position, 0));
            surveyViewHolder2.binding.icon2.setOnClickListener(new SurveyChoiceClickListener(this, position, 1));
            surveyViewHolder2.binding.icon3.setOnClickListener(new SurveyChoiceClickListener(this, position, 2));
            surveyViewHolder2.binding.icon4.setOnClickListener(new SurveyChoiceClickListener(this, position, 3));
            surveyViewHolder2.binding.icon5.setOnClickListener(new SurveyChoiceClickListener(this, position, 4));
        }
    }

    @Override
    public SurveyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View viewInflateView = ResultUtils.inflateView(viewGroup, R.layout.item_survey, viewGroup, false);
        SurveyViewHolder surveyViewHolder = new SurveyViewHolder(viewInflateView);
        // missingId tracks the ID being looked up, so the exception below names the first view that was
        // not found.
        int missingId = R.id.answerInput;
        // The nested checks stop at the first missing view, and all eight views must exist for a
        // holder to be returned.
        EditText answerInput = (EditText) ViewFinder.find(R.id.answerInput, viewInflateView);
        if (answerInput != null) {
            missingId = R.id.icon1;
            ImageView icon1 = (ImageView) ViewFinder.find(R.id.icon1, viewInflateView);
            if (icon1 != null) {
                missingId = R.id.icon2;
                ImageView icon2 = (ImageView) ViewFinder.find(R.id.icon2, viewInflateView);
                if (icon2 != null) {
                    missingId = R.id.icon3;
                    ImageView icon3 = (ImageView) ViewFinder.find(R.id.icon3, viewInflateView);
                    if (icon3 != null) {
                        missingId = R.id.icon4;
                        ImageView icon4 = (ImageView) ViewFinder.find(R.id.icon4, viewInflateView);
                        if (icon4 != null) {
                            missingId = R.id.icon5;
                            ImageView icon5 = (ImageView) ViewFinder.find(R.id.icon5, viewInflateView);
                            if (icon5 != null) {
                                missingId = R.id.ratingLayout;
                                LinearLayout ratingLayout = (LinearLayout) ViewFinder.find(R.id.ratingLayout, viewInflateView);
                                if (ratingLayout != null) {
                                    missingId = R.id.questionText;
                                    TextView questionText = (TextView) ViewFinder.find(R.id.questionText, viewInflateView);
                                    if (questionText != null) {
                                        LinearLayout linearLayout2 = (LinearLayout) viewInflateView;
                                        surveyViewHolder.binding = new SurveyItemBinding(answerInput, icon1, icon2, icon3, icon4, icon5, ratingLayout, questionText);
                                        return surveyViewHolder;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflateView.getResources().getResourceName(missingId)));
    }
}
