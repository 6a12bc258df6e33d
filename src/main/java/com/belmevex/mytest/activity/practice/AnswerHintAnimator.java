/*
 * A two-step Command that draws an answer hint into a RelativeLayout. In mode 0 it adds a thin
 * green line placed by rules relative to anchorView. It then hands DialogHelper.animateSlowReveal
 * a new mode-1 animator whose anchor is that line. In mode 1 it adds two right-aligned labels
 * placed against the anchor and starts one fade-in on both. The two constructors differ only in
 * the order of their last two arguments, and that order alone picks the mode. Both steps share
 * activity, container and spacing.
 */
package com.belmevex.mytest.activity.practice;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback2.Command;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.AppHelpers;

public final class AnswerHintAnimator implements Command {
    
    public final PracticeUpgradeActivity activity;
    public final View anchorView;
    public final RelativeLayout container;
    public final int spacing;
    /**
     * 0 is set by the (View, RelativeLayout, int) constructor and 1 by the (View, int,
     * RelativeLayout) constructor. Any value other than 0 runs the label branch.
     */
    public final int mode;

    /**
     * Mode 0: the container comes before spacing. Swapping the last two arguments calls the other
     * constructor instead and skips straight to the labels.
     */
    public AnswerHintAnimator(PracticeUpgradeActivity activity, View anchorView, RelativeLayout container, int spacing) {
        this.mode = 0;
        this.activity = activity;
        this.anchorView = anchorView;
        this.container = container;
        this.spacing = spacing;
    }
    
    /**
     * Mode 1: spacing comes before the container. Mode 0 builds it this way with the new line as
     * anchorView, so the labels line up with the line rather than the first anchor.
     */
    public AnswerHintAnimator(PracticeUpgradeActivity activity, View anchorView, int spacing, RelativeLayout container) {
        this.mode = 1;
        this.activity = activity;
        this.anchorView = anchorView;
        this.spacing = spacing;
        this.container = container;
    }

    @Override
    public void execute() {
        switch (mode) {
            case 0: { // draws the line, then chains the labels once it is revealed
                View hintDragVerticalLine = new View(activity.getApplicationContext());
                // The line gets a fixed id, so each execution in mode 0 adds another view carrying
                // the same id to the container.
                hintDragVerticalLine.setId(R.id.line_answer);
                // Zero width and a height of 2 scaled units. How much of the line shows depends on
                // the rules added next and on the reveal.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, (int) DialogHelper.scaleDimension(2, activity.getApplicationContext()));
                AppHelpers.addRules(anchorView, layoutParams, 1, 8);
                hintDragVerticalLine.setLayoutParams(layoutParams);
                hintDragVerticalLine.setBackgroundColor(activity.getResources().getColor(R.color.color_green));
                container.addView(hintDragVerticalLine);
                
                // Half the screen width goes to the reveal, for example 540 on a screen 1080 wide.
                // The chained animator keeps the same spacing and container but swaps the anchor
                // for the new line.
                DialogHelper.animateSlowReveal(hintDragVerticalLine, (activity.appHelper.getWidthScreen() / 2), new AnswerHintAnimator(activity, hintDragVerticalLine, spacing, container));
                break;
            }
            default: {
                // One Animation instance drives both labels, so they fade in together.
                Animation animFadeInLeft = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.fadein_left);
                
                TextView title = new TextView(activity.getApplicationContext());
                RelativeLayout.LayoutParams layParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The title and the sentence below differ only in the last rule and in which
                // margin they use.
                AppHelpers.addRules(anchorView, layParams, 5, 7, 2);
                // With spacing 8, this leaves 32 on the right and 16 below the title.
                layParams.setMargins(0, 0, spacing * 4, spacing * 2);
                title.setGravity(Gravity.END);
                title.setLayoutParams(layParams);
                title.setText(activity.getString(R.string.tv_lbl_your_answer));
                title.setTextColor(activity.getResources().getColor(R.color.color_green));
                // The sizes are scaled through DialogHelper rather than passed raw, 17 here and 14
                // for the second label.
                title.setTextSize(DialogHelper.scaleTextSize(17, activity.getApplicationContext()));
                title.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity.getApplicationContext(), R.font.lato_regular));
                container.addView(title);
                title.startAnimation(animFadeInLeft);

                TextView tvNumSentence = new TextView(activity.getApplicationContext());
                RelativeLayout.LayoutParams layNumberSentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(anchorView, layNumberSentParams, 5, 7, 3);
                // This label uses a top margin of spacing * 2 where the title used a bottom
                // margin, for example 16 with spacing 8.
                layNumberSentParams.setMargins(0, spacing * 2, spacing * 4, 0);
                tvNumSentence.setGravity(Gravity.END);
                tvNumSentence.setLayoutParams(layNumberSentParams);
                tvNumSentence.setText(activity.getString(R.string.your_answer_tap_to_view_detail));
                tvNumSentence.setTextColor(activity.getResources().getColor(R.color.color_button_white));
                tvNumSentence.setTextSize(DialogHelper.scaleTextSize(14, activity.getApplicationContext()));
                tvNumSentence.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity.getApplicationContext(), R.font.lato_italic));
                container.addView(tvNumSentence);
                tvNumSentence.startAnimation(animFadeInLeft);
                break;
            }
        }
    }
}
