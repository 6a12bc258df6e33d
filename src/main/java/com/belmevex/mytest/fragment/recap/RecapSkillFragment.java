/*
 * Builds the recap page that shows a skill key and a top correct rate. onCreate takes the page
 * index and a Gson-parsed ObjectRewind from the arguments. onCreateView inflates recap_skill,
 * checks the required children one by one and stores them in a RecapSkillBinding. onViewCreated
 * relies on that binding: it passes the counter pieces to the helper, attaches
 * RecapSkillClickListener to three views, adjusts a top margin and fills the texts. A press runs
 * the listener, then RecapSkillAction, then eventListener or retryListener, so those public fields
 * must be set beforehand for a press to have any effect.
 */
package com.belmevex.mytest.fragment.recap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.data.other.ObjectRewind;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.mvvm.view.activity.event.RecapPageCallback;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.view.other.StrokeTextView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.binding2.RecapSkillBinding;
import views.ViewFinder;

public class RecapSkillFragment extends BaseEventFragment {

    /**
     * Set only by a successful onCreateView; onViewCreated reads it without a null check.
     */
    public RecapSkillBinding binding;

    /**
     * Comes from INDEX_FRAGMENT and is 0 when absent. Besides feeding the counter, it is the value
     * sent to retryListener.
     */
    public int fragmentIndex;
    /**
     * Null when JSON_TEXT is absent, empty or malformed, and then no data text is written.
     */
    public ObjectRewind rewindData = null;

    /**
     * eventListener receives target page 1 or 2 and retryListener receives fragmentIndex. Either
     * one may stay null, and the matching button press then does nothing.
     */
    public RecapPageCallback eventListener;
    public RecapPageCallback retryListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fragmentIndex = getArguments().getInt("INDEX_FRAGMENT");

            String jsonText = getArguments().getString("JSON_TEXT");
            if (jsonText != null && !jsonText.isEmpty()) {
                // Only JsonSyntaxException is caught; other exceptions raised by Gson leave
                // onCreate.
                try {
                    rewindData = new Gson().fromJson(jsonText, ObjectRewind.class);
                } catch (JsonSyntaxException e) {
                    // Malformed JSON leaves rewindData unset
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recap_skill, container, false);
        // i tracks the id being looked up, so the exception below can name the first missing view.
        int i = R.id.create_take_note_view_11;
        // The guideline and the LinearLayout must exist but are not kept in the binding.
        if ((Guideline) ViewFinder.findView(R.id.create_take_note_view_11, view) != null) {
            i = R.id.primary_image;
            ImageView imageView = (ImageView) ViewFinder.findView(R.id.primary_image, view);
            if (imageView != null) {
                i = R.id.secondary_image;
                ImageView imageView2 = (ImageView) ViewFinder.findView(R.id.secondary_image, view);
                if (imageView2 != null) {
                    i = R.id.recap_event_view;
                    if ((LinearLayout) ViewFinder.findView(R.id.recap_event_view, view) != null) {
                        i = R.id.tv_1;
                        TextView textView = (TextView) ViewFinder.findView(R.id.tv_1, view);
                        if (textView != null) {
                            i = R.id.tv_2;
                            TextView textView2 = (TextView) ViewFinder.findView(R.id.tv_2, view);
                            if (textView2 != null) {
                                i = R.id.stroke_text_view;
                                StrokeTextView strokeTextView = (StrokeTextView) ViewFinder.findView(R.id.stroke_text_view, view);
                                if (strokeTextView != null) {
                                    i = R.id.tv_3;
                                    TextView textView3 = (TextView) ViewFinder.findView(R.id.tv_3, view);
                                    if (textView3 != null) {
                                        i = R.id.tv_4;
                                        TextView textView4 = (TextView) ViewFinder.findView(R.id.tv_4, view);
                                        if (textView4 != null) {
                                            i = R.id.tv_5;
                                            TextView textView5 = (TextView) ViewFinder.findView(R.id.tv_5, view);
                                            if (textView5 != null) {
                                                i = R.id.page_counter_text;
                                                TextView textView6 = (TextView) ViewFinder.findView(R.id.page_counter_text, view);
                                                if (textView6 != null) {
                                                    // The cast throws if the layout root is not a
                                                    // ConstraintLayout.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                    // Constructor order is the root, both images, tv_1,
                                                    // tv_2, the StrokeTextView, tv_3 to tv_5, then
                                                    // page_counter_text; it must match
                                                    // RecapSkillBinding.
                                                    binding = new RecapSkillBinding(constraintLayout, imageView, imageView2, textView, textView2, strokeTextView, textView3, textView4, textView5, textView6);
                                                    return constraintLayout;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup; getResourceName converts the id in i to its name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the page index and the fixed "/6" total to AppHelpers.appendAndShow with
        // binding.i.
        AppHelpers.appendAndShow(new StringBuilder(), fragmentIndex, "/6", binding.i);

        // Through RecapSkillClickListener and RecapSkillAction, code 0 ends in
        // retryListener.onIndexChange(fragmentIndex), code 1 in eventListener.onIndexChange(2) and
        // code 2 in eventListener.onIndexChange(1).
        binding.e.setOnClickListener(new RecapSkillClickListener(this, 0));

        binding.a.setOnClickListener(new RecapSkillClickListener(this, 1));

        binding.b.setOnClickListener(new RecapSkillClickListener(this, 2));

        // Applies only with a positive stored status bar height and an attached context; otherwise
        // the layout margin is kept.
        if (preferences.getStatusBarHeight() > 0 && getContext() != null) {
            // Truncated to int. The top margin becomes twice this value plus the bar height, so 32
            // and 48 give 112. setMargins zeroes the other three sides.
            int margin = (int) DialogHelper.dpToPx(16, getContext());
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.a.getLayoutParams();
            params.setMargins(0, margin * 2 + preferences.getStatusBarHeight(), 0, 0);
        }

        // Load data
        if (getContext() != null && rewindData != null) {

            // A. Skill Type Logic
            binding.c.setText(getString(R.string.your_skill));

            // Null when data or its correct-rate block is missing, which leads to the "??" label.
            String skillMaxKey = (rewindData.getData() != null && rewindData.getData().getCorrectRate() != null)
                    ? rewindData.getData().getCorrectRate().getSkillMaxCorrectRate()
                    : null;

            // Shown when the key is null or is none of the four known values, because the switch
            // has no default branch.
            String skillName = "??";
            if (skillMaxKey != null) {
                // A String switch compares with equals, so matching is case-sensitive and "Read"
                // falls through to "??".
                switch (skillMaxKey) {
                    case "read":
                        skillName = getString(R.string.reading);
                        break;
                    case "listen":
                        skillName = getString(R.string.listening);
                        break;
                    case "word":
                        skillName = getString(R.string.word);
                        break;
                    case "grammar":
                        skillName = getString(R.string.grammar);
                        break;
                }
            }
            binding.d.setText(skillName);

            // B. Max Correct Rate
            binding.f.setText(getString(R.string.rewind_event_highest_score_label));

            // Defaults to 0 when data or the correct-rate block is missing.
            int maxCorrectRate = (rewindData.getData() != null && rewindData.getData().getCorrectRate() != null)
                    ? rewindData.getData().getCorrectRate().getMaxCorrectRate()
                    : 0;

            // Passed with a "%" suffix, so a rate of 85 goes to the helper as 85 and "%".
            AppHelpers.setTextWithSuffix(maxCorrectRate, "%", binding.g);

            // The background drawable is built from the fixed colour #EB8C6B and 8f.
            binding.g.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), "#EB8C6B", 8f));

            // C. Weekly Comparison
            binding.h.setText(getString(R.string.week_change));
        }
    }
}
