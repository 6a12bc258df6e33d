/*
 * Builds the later stages of the tutorial highlight as a chain of Command steps, each adding views
 * to one shared RelativeLayout container. Modes 0 and 1 add a green line of height size/2 and zero
 * width, placed against the anchor view. They hand it to DialogHelper.animateSlowReveal with half
 * the screen width and a follow-up builder anchored on that new line. Mode 1 goes on to mode 2,
 * which adds a bold title and a white caption next to the line. Mode 0 goes on to the default
 * branch, which puts a bold title above the line and a white caption below it. Every label starts
 * R.anim.anim_animation.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.utils.helper.DialogHelper;

import app.callback2.Command;

/**
 * size sets line thickness and label margins, anchorView is the view new views are placed against,
 * and container receives every view created.
 */
public final class TutorialTextBuilder implements Command {
    public final int mode;
    public final PracticeTypeActivity activity;
    public final int size;
    public final View anchorView;
    public final RelativeLayout container;

    /**
     * Takes anchorView before size and is the form the chain uses for its own next step; the other
     * constructor takes size first, and both fill the same fields.
     */
    public TutorialTextBuilder(PracticeTypeActivity activity, View anchorView, int size, RelativeLayout container, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.anchorView = anchorView;
        this.size = size;
        this.container = container;
    }

    public TutorialTextBuilder(PracticeTypeActivity activity, int size, View anchorView, RelativeLayout container, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.size = size;
        this.anchorView = anchorView;
        this.container = container;
    }

    @Override
    public final void execute() {
        View anchorView = this.anchorView;
        RelativeLayout container = this.container;
        int size = this.size;
        switch (mode) {
            case 0:
                RelativeLayout.LayoutParams params;
                View v = new View(activity.getApplicationContext());
                // The new line gets R.id.line and becomes the anchor of the next step, so that
                // step's labels are laid out relative to it.
                v.setId(R.id.line);
                params = new RelativeLayout.LayoutParams(0, size/2);
                // addRules places the line from anchorView with the codes 0 and 6. Mode 1 uses 1
                // and 8, which is the only layout difference between the two line branches.
                AppHelpers.addRules(anchorView, params, 0, 6);
                v.setLayoutParams(params);
                v.setBackgroundColor(activity.getResources().getColor(R.color.color_green_2));
                container.addView(v);
                // Mode 0 chains to mode 3, which falls to the default branch; mode 1 chains to
                // mode 2.
                DialogHelper.animateSlowReveal(v, (activity.appHelper.getWidthScreen() / 2), new TutorialTextBuilder(activity, v, size, container, 3));
                break;
            case 1:
                RelativeLayout.LayoutParams params1;
                View v1 = new View(activity.getApplicationContext());
                v1.setId(R.id.line);
                params1 = new RelativeLayout.LayoutParams(0, size/2);
                AppHelpers.addRules(anchorView, params1, 1, 8);
                v1.setLayoutParams(params1);
                v1.setBackgroundColor(activity.getResources().getColor(R.color.color_green_2));
                container.addView(v1);
                DialogHelper.animateSlowReveal(v1, (activity.appHelper.getWidthScreen() / 2), new TutorialTextBuilder(activity, v1, size, container, 2));
                break;
            case 2:
                RelativeLayout.LayoutParams params3;
                TextView tvPass = new TextView(activity.getApplicationContext());
                // Each label sizes to its text.
                params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(anchorView, params3, 5, 7, 2);
                // Example: with size 10 the title gets a left margin of 40 and a bottom margin of
                // 20, while the caption below gets a left margin of 40 and a top margin of 20.
                params3.setMargins(size * 4, 0, 0, size * 2);
                tvPass.setLayoutParams(params3);
                tvPass.setText(activity.getString(R.string.tv_pass));
                tvPass.setTextColor(activity.getResources().getColor(R.color.color_green_2));
                // Text sizes go through scaleByDensity: 17 for the title and 14 for the caption
                // here, and 16 and 13 in the default branch.
                tvPass.setTextSize(DialogHelper.scaleByDensity(17.0F, activity.getApplicationContext()));
                tvPass.setGravity(Gravity.END);
                tvPass.setTypeface(ResourcesCompat.getFont(activity.getApplicationContext(), R.font.avo_bold));
                container.addView(tvPass);
                // Each label loads its own Animation instance, so each view runs a separate
                // animation object.
                Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.anim_animation);
                tvPass.startAnimation(animation);
                TextView tv = new TextView(activity.getApplicationContext());
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(anchorView, params2, 5, 7, 3);
                params2.setMargins(size * 4, size * 2, 0, 0);
                tv.setLayoutParams(params2);
                tv.setText(activity.getString(R.string.tutorial_text_builder_text));
                tv.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.color_white_2));
                tv.setTextSize(DialogHelper.scaleByDensity(14.0F, activity.getApplicationContext()));
                tv.setGravity(Gravity.END);
                tv.setTypeface(ResourcesCompat.getFont(activity.getApplicationContext(), R.font.avo));
                container.addView(tv);
                Animation animation1 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.anim_animation);
                tv.startAnimation(animation1);
                break;
            default:
                RelativeLayout.LayoutParams params4;
                TextView tv1 = new TextView(activity.getApplicationContext());
                params4 =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Both labels take the line's left and right edges, so they match its width; the
                // title sits above the line and the caption below.
                params4.addRule(RelativeLayout.ALIGN_LEFT, anchorView.getId());
                params4.addRule(RelativeLayout.ALIGN_RIGHT, anchorView.getId());
                params4.addRule(RelativeLayout.ABOVE, anchorView.getId());
                // With size 10 the title gets right and bottom margins of 20, and the caption gets
                // a top margin of 20 and a right margin of 30.
                params4.setMargins(0, 0, size * 2, size * 2);
                tv1.setLayoutParams(params4);
                tv1.setText(activity.getString(R.string.tv1));
                tv1.setTextColor(activity.getResources().getColor(R.color.color_green_2));
                tv1.setTextSize(DialogHelper.scaleByDensity(16.0F, activity.getApplicationContext()));
                tv1.setTypeface(ResourcesCompat.getFont(activity.getApplicationContext(), R.font.avo_bold));
                container.addView(tv1);
                Animation animation2 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.anim_animation);
                tv1.startAnimation(animation2);
                TextView tv2 = new TextView(activity.getApplicationContext());
                RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params5.addRule(RelativeLayout.ALIGN_LEFT, anchorView.getId());
                params5.addRule(RelativeLayout.ALIGN_RIGHT, anchorView.getId());
                params5.addRule(RelativeLayout.BELOW, anchorView.getId());
                params5.setMargins(0, size * 2, size * 3, 0);
                tv2.setLayoutParams(params5);
                tv2.setText(activity.getString(R.string.tv2));
                tv2.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.color_white_2));
                tv2.setTextSize(DialogHelper.scaleByDensity(13.0F, activity.getApplicationContext()));
                tv2.setTypeface(ResourcesCompat.getFont(activity.getApplicationContext(), R.font.avo));
                container.addView(tv2);
                Animation animation3 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.anim_animation);
                tv2.startAnimation(animation3);
                break;
        }
    }
}
