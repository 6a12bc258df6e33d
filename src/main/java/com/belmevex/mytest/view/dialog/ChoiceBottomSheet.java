/*
 * Shows a bottom sheet with three groups of mutually exclusive text options, whose chosen values
 * are saved as integers. onCreateView builds the view binding once and reuses it. onViewCreated
 * loads the saved values for keys v1, v2 and v3 into three AtomicIntegers. It then gives each
 * option a ChoiceClickListener that highlights that option and writes its value into its group's
 * counter, and passes all three counters to the submit button's ExamActionClickListener. Finally
 * it replays the saved values through performClick, so the highlight and the counters are set by
 * the same listeners the user triggers. Groups one and three take -1 or 0; group two takes -1 to
 * 3.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.binding2.ChoiceSheetBinding;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.take_note.TakeNoteCallbacks;
import com.belmevex.mytest.adapter.tips_solve_exam.ExamActionClickListener;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import views.ViewFinder;

import java.util.concurrent.atomic.AtomicInteger;

@SuppressLint({"NonConstantResourceId"})
public class ChoiceBottomSheet extends BottomSheetDialogFragment {
    public TakeNoteCallbacks listener;
    // Kept across view recreation; onCreateView reuses it instead of inflating again.
    public ChoiceSheetBinding binding;

    // The selected view gets the green fill and white text. Only the views
    // passed in are reset, so callers must list every other option in the group.
    public final void highlightChoice(TextView[] otherViews, TextView textView) {
        textView.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), "#46BDAA", 16.0f));
        textView.setTextColor(Color.WHITE);
        for (TextView otherView : otherViews) {
            otherView.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), "#FFFFFF", 16.0f));
            otherView.setTextColor(Color.parseColor("#898989"));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 0 is DialogFragment.STYLE_NORMAL, so only the theme is changed.
        setStyle(0, R.style.DialogFragmentTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Only the first call inflates. Later calls hand back the same views.
        if (binding == null) {
            View view = layoutInflater.inflate(R.layout.layout_choice, viewGroup, false);
            ChoiceSheetBinding inflated = null;
            // id of the first required view that is missing from the layout
            int missingId = R.id.submit_button;
            // missingId moves forward before each lookup, so on the first failure it names that
            // view. For example, if group_two_one is absent, the exception reports group_two_one,
            // and no later views are searched.
            TextView submitButton = (TextView) ViewFinder.find(R.id.submit_button, view);
            if (submitButton != null) {
                missingId = R.id.group_three_neg_one;
                TextView groupThreeNegOne = (TextView) ViewFinder.find(R.id.group_three_neg_one, view);
                if (groupThreeNegOne != null) {
                    missingId = R.id.group_three_zero;
                    TextView groupThreeZero = (TextView) ViewFinder.find(R.id.group_three_zero, view);
                    if (groupThreeZero != null) {
                        missingId = R.id.group_two_neg_one;
                        TextView groupTwoNegOne = (TextView) ViewFinder.find(R.id.group_two_neg_one, view);
                        if (groupTwoNegOne != null) {
                            missingId = R.id.group_two_one;
                            TextView groupTwoOne = (TextView) ViewFinder.find(R.id.group_two_one, view);
                            if (groupTwoOne != null) {
                                missingId = R.id.group_two_three;
                                TextView groupTwoThree = (TextView) ViewFinder.find(R.id.group_two_three, view);
                                if (groupTwoThree != null) {
                                    missingId = R.id.group_two_two;
                                    TextView groupTwoTwo = (TextView) ViewFinder.find(R.id.group_two_two, view);
                                    if (groupTwoTwo != null) {
                                        missingId = R.id.group_two_zero;
                                        TextView groupTwoZero = (TextView) ViewFinder.find(R.id.group_two_zero, view);
                                        if (groupTwoZero != null) {
                                            missingId = R.id.group_one_neg_one;
                                            TextView groupOneNegOne = (TextView) ViewFinder.find(R.id.group_one_neg_one, view);
                                            if (groupOneNegOne != null) {
                                                missingId = R.id.group_one_zero;
                                                TextView groupOneZero = (TextView) ViewFinder.find(R.id.group_one_zero, view);
                                                if (groupOneZero != null) {
                                                    // The layout root must be a CardView; any other root
                                                    // type throws ClassCastException here rather than
                                                    // the missing-view exception.
                                                    CardView card = (CardView) view;
                                                    missingId = R.id.create_take_note_view_16;
                                                    // These three views are only checked for presence;
                                                    // none of them is passed into the binding.
                                                    if ((LinearLayout) ViewFinder.find(R.id.create_take_note_view_16, view) != null) {
                                                        missingId = R.id.layout_font_stepper;
                                                        if ((LinearLayout) ViewFinder.find(R.id.layout_font_stepper, view) != null) {
                                                            missingId = R.id.tv_title;
                                                            if ((TextView) ViewFinder.find(R.id.tv_title, view) != null) {
                                                                // The root CardView is passed as both the first and
                                                                // the last argument.
                                                                inflated = new ChoiceSheetBinding(card, submitButton,
                                                                        groupThreeNegOne, groupThreeZero, groupTwoNegOne,
                                                                        groupTwoOne, groupTwoThree, groupTwoTwo,
                                                                        groupTwoZero, groupOneNegOne, groupOneZero, card);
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
                }
            }
            if (inflated == null) {
                // The message holds the full resource name from getResourceName, such as
                // package:id/tv_title.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
            }
            binding = inflated;
        } else {
            // A reused root can still be attached to the parent from the previous view. It is
            // detached so the fragment can attach it again without Android rejecting a child that
            // already has a parent.
            ViewGroup parent = (ViewGroup) binding.root.getParent();
            if (parent != null) {
                parent.removeView(binding.root);
            }
        }

        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        binding.card.setBackground(GradientDrawableUtils.createCornerColorDrawable("#DDF3EF", new float[]{40, 40, 40, 40, 0, 0, 0, 0}));

        PreferenceHelper prefs = AppSession.getInstance(getContext()).preferences;
        // Works as a mutable box shared by reference between the click listeners and the submit
        // listener. Each listener reads or writes the current value, not a copy.
        final AtomicInteger groupOneSelection = new AtomicInteger(prefs.getFilterTakeNoteTime("v1"));
        final AtomicInteger groupTwoSelection = new AtomicInteger(prefs.getFilterTakeNoteTime("v2"));
        final AtomicInteger groupThreeSelection = new AtomicInteger(prefs.getFilterTakeNoteTime("v3"));

        binding.groupOneNegOne.setOnClickListener(new ChoiceClickListener(this, groupOneSelection, 0));
        binding.groupOneZero.setOnClickListener(new ChoiceClickListener(this, groupOneSelection, 1));
        binding.groupTwoNegOne.setOnClickListener(new ChoiceClickListener(this, groupTwoSelection, 2));
        binding.groupTwoZero.setOnClickListener(new ChoiceClickListener(this, groupTwoSelection, 3));
        binding.groupTwoOne.setOnClickListener(new ChoiceClickListener(this, groupTwoSelection, 4));
        binding.groupTwoTwo.setOnClickListener(new ChoiceClickListener(this, groupTwoSelection, 5));
        binding.groupTwoThree.setOnClickListener(new ChoiceClickListener(this, groupTwoSelection, 6));
        binding.groupThreeNegOne.setOnClickListener(new ChoiceClickListener(this, groupThreeSelection, 7));
        binding.groupThreeZero.setOnClickListener(new ChoiceClickListener(this, groupThreeSelection, 8));

        // The submit listener reads the counters when it is clicked, so it always sees the latest
        // taps.
        binding.submitButton.setOnClickListener(new ExamActionClickListener(this, prefs, groupOneSelection, groupTwoSelection, groupThreeSelection, 2));


        // Replays the saved value so the matching option is highlighted. A value outside the
        // group's set, such as 2 for group one, clicks nothing: no option is highlighted and the
        // counter keeps that value until the user taps.
        if (groupOneSelection.get() == 0) {
            binding.groupOneZero.performClick();
        } else if (groupOneSelection.get() == -1) {
            binding.groupOneNegOne.performClick();
        }
        if (groupTwoSelection.get() == -1) {
            binding.groupTwoNegOne.performClick();
        } else if (groupTwoSelection.get() == 0) {
            binding.groupTwoZero.performClick();
        } else if (groupTwoSelection.get() == 1) {
            binding.groupTwoOne.performClick();
        } else if (groupTwoSelection.get() == 2) {
            binding.groupTwoTwo.performClick();
        } else if (groupTwoSelection.get() == 3) {
            binding.groupTwoThree.performClick();
        }
        if (groupThreeSelection.get() == -1) {
            binding.groupThreeNegOne.performClick();
        } else if (groupThreeSelection.get() == 0) {
            binding.groupThreeZero.performClick();
        }
    }
}
