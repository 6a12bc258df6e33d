/*
 * Builds animated hint views inside a RelativeLayout of PrepareActivity as a chain of commands. A
 * divider step adds a thin green View next to an anchor and hands it to
 * DialogHelper.animateSlowReveal together with a new instance of this class, whose anchor is that
 * divider and whose type picks a text step. Divider types map to text steps as 0 to 5, 1 to 7
 * (handled by default), 2 to 6 and 3 to 4. Each text step adds a title and a description TextView
 * laid out against the divider and starts the same animation resource on both. Every view goes
 * into the one RelativeLayout passed in, and every size is a multiple of unitSize.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback2.Command;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.AppHelpers;

public final class PrepareIntroAnimator implements Command {
    /**
     * Selects the branch in execute: 0 to 3 build a divider, 4 to 6 build a text pair, and any
     * other value takes the default text pair.
     */
    public final int type;
    /**
     * Supplies resources, strings, fonts and animations, and through appHelper the screen width
     * used as the reveal argument.
     */
    public final PrepareActivity activity;
    /**
     * Base spacing unit in pixels: divider height is unitSize / 2 and text margins are 2 or 4
     * times it, so a unitSize of 10 gives a 5-pixel divider and margins of 20 and 40 pixels.
     */
    public final int unitSize;
    /**
     * Anchor passed to AppHelpers.addRules for every view this command creates; for a text step it
     * is the divider built by the previous step.
     */
    public final View view;
    /**
     * Parent of every view added here; the chained command receives the same layout, so the
     * divider and its texts share one parent.
     */
    public final RelativeLayout layout;

    /**
     * Takes unitSize before view; the other constructor takes view before unitSize and sets the
     * same fields, so either produces an identical command.
     */
    public PrepareIntroAnimator(PrepareActivity activity, int unitSize, View view, RelativeLayout layout, int type) {
        this.type = type;
        this.activity = activity;
        this.unitSize = unitSize;
        this.view = view;
        this.layout = layout;
    }

    /**
     * Used by the divider branches when they chain into a text step.
     */
    public PrepareIntroAnimator(PrepareActivity activity, View view, int unitSize, RelativeLayout layout, int type) {
        this.type = type;
        this.activity = activity;
        this.view = view;
        this.unitSize = unitSize;
        this.layout = layout;
    }

    // Types 0-3 add a divider and chain into a text step; the other types add a title and a description.
    @Override
    public final void execute() {
        TextView titleView;
        TextView descriptionView;
        View anchorView = this.view;
        RelativeLayout layout = this.layout;
        int unitSize = this.unitSize;
        PrepareActivity activity = this.activity;
        // Each branch returns right after building its views, so nothing runs after the switch.
        switch (this.type) {
            case 0: {
                // A fresh divider is created on every run, so executing the same command twice
                // adds a second divider.
                View view = new View(activity.getApplicationContext());
                view.setId(R.id.line);
                // Width starts at 0 and height is unitSize / 2 with integer division, so a
                // unitSize of 1 yields a zero-height divider.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, (unitSize / 2));
                // Placement against the anchor comes only from the rule arguments; cases 2 and 3
                // pass the same pair and differ only in which text step follows.
                AppHelpers.addRules(anchorView, params, 0, 8);
                view.setLayoutParams(params);
                view.setBackgroundColor(activity.getResources().getColor(R.color.color_green_2));
                // The divider is in the layout before animateSlowReveal receives it, and the
                // chained text step then anchors its texts to this same view.
                layout.addView(view);
                // Half the screen width from appHelper goes with a follow-up command of type 5
                // whose anchor is this divider, not the original anchor.
                DialogHelper.animateSlowReveal(view, (activity.appHelper.getWidthScreen() / 2), new PrepareIntroAnimator(activity, view, unitSize, layout, 5));
                return;
            }
            case 1: {
                View view = new View(activity.getApplicationContext());
                view.setId(R.id.line);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, (unitSize / 2));
                AppHelpers.addRules(anchorView, params, 1, 6);
                view.setLayoutParams(params);
                view.setBackgroundColor(activity.getResources().getColor(R.color.color_green_2));
                layout.addView(view);
                // Type 1 chains into type 7, which no case matches, so the default text pair with
                // END gravity follows.
                DialogHelper.animateSlowReveal(view, (activity.appHelper.getWidthScreen() / 2), new PrepareIntroAnimator(activity, view, unitSize, layout, 7));
                return;
            }
            case 2: {
                View view = new View(activity.getApplicationContext());
                view.setId(R.id.line);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, (unitSize / 2));
                AppHelpers.addRules(anchorView, params, 7, 6);
                view.setLayoutParams(params);
                view.setBackgroundColor(activity.getResources().getColor(R.color.color_green_2));
                layout.addView(view);
                // Type 2 chains into type 6.
                DialogHelper.animateSlowReveal(view, (activity.appHelper.getWidthScreen() / 2), new PrepareIntroAnimator(activity, view, unitSize, layout, 6));
                return;
            }
            case 3: {
                View view = new View(activity.getApplicationContext());
                view.setId(R.id.line);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, (unitSize / 2));
                AppHelpers.addRules(anchorView, params, 7, 6);
                view.setLayoutParams(params);
                view.setBackgroundColor(activity.getResources().getColor(R.color.color_green_2));
                layout.addView(view);
                // Type 3 chains into type 4.
                DialogHelper.animateSlowReveal(view, (activity.appHelper.getWidthScreen() / 2), new PrepareIntroAnimator(activity, view, unitSize, layout, 4));
                return;
            }
            case 4: {
                // Text steps start no further command, so they end the chain.
                titleView = new TextView(activity.getApplicationContext());
                // Each text view is only as large as its string.
                RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Title and description get the same first two rule arguments and differ only in
                // the last one, 2 for the title and 3 for the description.
                AppHelpers.addRules(anchorView, titleParams, 5, 7, 2);
                // Left margin of 4 units and bottom margin of 2 units: with unitSize 10 the title
                // sits 40 pixels in from the left with 20 pixels below it.
                titleParams.setMargins((unitSize * 4), 0, 0, (unitSize * 2));
                titleView.setLayoutParams(titleParams);
                titleView.setText(activity.getString(R.string.title_view));
                titleView.setTextColor(activity.getResources().getColor(R.color.color_green_2));
                // Sizes 17 and 14 pass through DialogHelper.scaleByDensity before setTextSize,
                // which reads its argument as scaled pixels.
                titleView.setTextSize(DialogHelper.scaleByDensity(17.0f, activity.getApplicationContext()));
                titleView.setGravity(Gravity.START);
                titleView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.avo_bold));
                layout.addView(titleView);
                // Title and description each load their own Animation from the same resource, so
                // each starts as soon as its view is added.
                titleView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_animation));
                descriptionView = new TextView(activity.getApplicationContext());
                RelativeLayout.LayoutParams descriptionParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(anchorView, descriptionParams, 5, 7, 3);
                // Mirrors the title margins: the 2-unit gap moves from the bottom to the top,
                // while the 4-unit left margin stays.
                descriptionParams.setMargins((unitSize * 4), (unitSize * 2), 0, 0);
                descriptionView.setLayoutParams(descriptionParams);
                descriptionView.setText(activity.getString(R.string.description_view));
                descriptionView.setTextColor(activity.getResources().getColor(R.color.color_white_2));
                descriptionView.setTextSize(DialogHelper.scaleByDensity(14.0f, activity.getApplicationContext()));
                descriptionView.setGravity(Gravity.START);
                descriptionView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.avo));
                layout.addView(descriptionView);
                descriptionView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_animation));
                return;
            }
            case 5: {
                titleView = new TextView(activity.getApplicationContext());
                RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(anchorView, titleParams, 5, 7, 2);
                // Type 5 moves the 4-unit margin from the left to the right side and sets no
                // gravity, so the TextView default applies to both texts.
                titleParams.setMargins(0, 0, (unitSize * 4), (unitSize * 2));
                titleView.setLayoutParams(titleParams);
                titleView.setText(activity.getString(R.string.title_view_2));
                titleView.setTextColor(activity.getResources().getColor(R.color.color_green_2));
                titleView.setTextSize(DialogHelper.scaleByDensity(17.0f, activity.getApplicationContext()));
                titleView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.avo_bold));
                layout.addView(titleView);
                titleView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_animation));
                descriptionView = new TextView(activity.getApplicationContext());
                RelativeLayout.LayoutParams descriptionParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(anchorView, descriptionParams, 5, 7, 3);
                descriptionParams.setMargins(0, (unitSize * 2), (unitSize * 4), 0);
                descriptionView.setLayoutParams(descriptionParams);
                descriptionView.setText(activity.getString(R.string.description_view_2));
                descriptionView.setTextColor(activity.getResources().getColor(R.color.color_white_2));
                descriptionView.setTextSize(DialogHelper.scaleByDensity(14.0f, activity.getApplicationContext()));
                descriptionView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.avo));
                layout.addView(descriptionView);
                descriptionView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_animation));
                return;
            }
            case 6: {
                titleView = new TextView(activity.getApplicationContext());
                RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(anchorView, titleParams, 5, 7, 2);
                titleParams.setMargins(0, 0, (unitSize * 4), (unitSize * 2));
                titleView.setLayoutParams(titleParams);
                // Type 6 keeps the right-side margins of type 5 but adds START gravity to both
                // texts.
                titleView.setGravity(Gravity.START);
                titleView.setText(activity.getString(R.string.title_view_3));
                titleView.setTextColor(activity.getResources().getColor(R.color.color_green_2));
                titleView.setTextSize(DialogHelper.scaleByDensity(17.0f, activity.getApplicationContext()));
                titleView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.avo_bold));
                layout.addView(titleView);
                titleView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_animation));
                descriptionView = new TextView(activity.getApplicationContext());
                RelativeLayout.LayoutParams descriptionParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(anchorView, descriptionParams, 5, 7, 3);
                descriptionParams.setMargins(0, (unitSize * 2), (unitSize * 4), 0);
                descriptionView.setLayoutParams(descriptionParams);
                descriptionView.setGravity(Gravity.START);
                descriptionView.setText(activity.getString(R.string.description_view_3));
                descriptionView.setTextColor(activity.getResources().getColor(R.color.color_white_2));
                descriptionView.setTextSize(DialogHelper.scaleByDensity(14.0f, activity.getApplicationContext()));
                descriptionView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.avo));
                layout.addView(descriptionView);
                descriptionView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_animation));
                return;
            }
            // Reached by type 7 from divider type 1 and by any other unknown type; uses left-side
            // margins like type 4 but END gravity.
            default: {
                titleView = new TextView(activity.getApplicationContext());
                RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(anchorView, titleParams, 5, 7, 2);
                titleParams.setMargins((unitSize * 4), 0, 0, (unitSize * 2));
                titleView.setLayoutParams(titleParams);
                titleView.setText(activity.getString(R.string.title_view_4));
                titleView.setTextColor(activity.getResources().getColor(R.color.color_green_2));
                titleView.setTextSize(DialogHelper.scaleByDensity(17.0f, activity.getApplicationContext()));
                titleView.setGravity(Gravity.END);
                titleView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.avo_bold));
                layout.addView(titleView);
                titleView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_animation));
                descriptionView = new TextView(activity.getApplicationContext());
                RelativeLayout.LayoutParams descriptionParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(anchorView, descriptionParams, 5, 7, 3);
                descriptionParams.setMargins((unitSize * 4), (unitSize * 2), 0, 0);
                descriptionView.setLayoutParams(descriptionParams);
                descriptionView.setText(activity.getString(R.string.description_view_4));
                descriptionView.setTextColor(activity.getResources().getColor(R.color.color_white_2));
                descriptionView.setTextSize(DialogHelper.scaleByDensity(14.0f, activity.getApplicationContext()));
                descriptionView.setGravity(Gravity.END);
                descriptionView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.avo));
                layout.addView(descriptionView);
                descriptionView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_animation));
                return;
            }
        }
    }
}
