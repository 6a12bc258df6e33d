/*
 * Builds a two-stage animated caption inside a RelativeLayout, with kind selecting the stage and
 * the variant. Kinds 0-4 create a thin divider View anchored to view and add it to layout. They
 * then pass it to DialogHelper.animateSlowReveal together with a new LabelAnimationTask whose view
 * is that divider: kind 0 hands on kind 8, 1 hands on 5, 2 hands on 6, 3 hands on 9 and 4 hands on
 * 7. Kinds 5-9 add a bold title TextView in color and a regular subtitle TextView in color1, both
 * placed against the divider and started with anim_animation. color and layout are passed on
 * unchanged, so the divider and its title share one color.
 */
package com.belmevex.mytest.activity;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback2.Command;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.utils.helper.DialogHelper;

/**
 * Cases 0-4 draw a divider line next to the given view; once its width animation ends,
 * the label case they pass on (5-9) adds the title and subtitle texts.
 */
public final class LabelAnimationTask implements Command {
    /**
     * Supplies the application context, string and font resources, the screen width through
     * appHelper, and actionBarHeight, which sizes the margins and, in kind 2, the reveal width.
     */
    public final MainActivity activity;
    /**
     * Anchor for every layout rule: the original target in kinds 0-4, and the freshly added
     * divider in kinds 5-9.
     */
    public final View view;
    /**
     * Background of the divider and text color of the title; kinds 0-4 copy it unchanged into
     * their follow-up task.
     */
    public final int color;
    /**
     * Text color of the subtitle only; kinds 0-4 just forward it to the follow-up.
     */
    public final int color1;
    /**
     * Parent that receives every view this task creates, in both stages.
     */
    public final RelativeLayout layout;
    /**
     * Selects the branch of execute; any value outside 0-8, negatives included, runs the kind-9
     * branch.
     */
    public final int kind;

    /**
     * The parameter order puts layout before color1, unlike the field order; the follow-ups built
     * in kinds 0-4 depend on this order when they pass parentLayout and then this.color1.
     */
    public LabelAnimationTask(MainActivity activity, View view, int color, RelativeLayout layout, int color1, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
        this.color = color;
        this.layout = layout;
        this.color1 = color1;
    }

    @Override
    public final void execute() {
        // Kinds 0-4 each end by handing a follow-up task to the reveal; kinds 5-9 create no
        // further task.
        switch (this.kind) {
            case 0: {
                int unsetTab = MainActivity.UNSET_TAB;

                MainActivity mainActivity = this.activity;
                // Every divider kind creates the line on the application context and gives it id
                // R.id.line, so dividers from several tasks added to one layout share that id.
                View line = new View(mainActivity.getApplicationContext());
                line.setId(R.id.line);

                // Width starts at 0, so nothing shows until the reveal widens it. Height is 2
                // passed through DialogHelper.scaleDimension and truncated to int, so a scaled
                // 5.25 gives 5 pixels.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, (int) DialogHelper.scaleDimension(2.0F, mainActivity.getApplicationContext()));
                // Rule codes 1 and 6 are applied relative to this.view. Kind 2 uses the same pair,
                // kinds 1 and 3 use 0 and 6, and kind 4 uses 0 and 8.
                AppHelpers.addRules(this.view, layoutParams, 1, 6);

                line.setLayoutParams(layoutParams);

                int lineColor = this.color;
                line.setBackgroundColor(lineColor);

                RelativeLayout parentLayout = this.layout;
                parentLayout.addView(line);

                // The target width is half the screen width by integer division, so 1080 gives 540
                // and 1081 also gives 540. The follow-up is kind 8, anchored to the new line and
                // carrying lineColor, parentLayout and color1.
                DialogHelper.animateSlowReveal
                        (
                                line,
                                (mainActivity.appHelper.getWidthScreen() / 2),

                                new LabelAnimationTask
                                        (
                                                mainActivity,
                                                line,
                                                lineColor,
                                                parentLayout,
                                                this.color1,
                                                8
                                        )
                        );
                break;
            }

            case 1: {
                int unsetTab = MainActivity.UNSET_TAB;

                MainActivity mainActivity = this.activity;
                View line = new View(mainActivity.getApplicationContext());
                line.setId(R.id.line);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, (int) DialogHelper.scaleDimension(2.0F, mainActivity.getApplicationContext()));
                // Built like kind 0 but with rule codes 0 and 6, and the follow-up is kind 5.
                AppHelpers.addRules(this.view, layoutParams, 0, 6);

                line.setLayoutParams(layoutParams);

                int lineColor = this.color;
                line.setBackgroundColor(lineColor);

                RelativeLayout parentLayout = this.layout;
                parentLayout.addView(line);

                DialogHelper.animateSlowReveal
                        (
                                line,
                                (mainActivity.appHelper.getWidthScreen() / 2),

                                new LabelAnimationTask
                                        (
                                                mainActivity,
                                                line,
                                                lineColor,
                                                parentLayout,
                                                this.color1,
                                                5
                                        )
                        );
                break;
            }

            case 2: {
                int unsetTab = MainActivity.UNSET_TAB;

                MainActivity mainActivity = this.activity;
                View line = new View(mainActivity.getApplicationContext());
                line.setId(R.id.line);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, (int) DialogHelper.scaleDimension(2.0F, mainActivity.getApplicationContext()));
                // Same rule codes as kind 0; only the reveal width and the follow-up kind (6)
                // differ.
                AppHelpers.addRules(this.view, layoutParams, 1, 6);

                line.setLayoutParams(layoutParams);

                int lineColor = this.color;
                line.setBackgroundColor(lineColor);

                RelativeLayout parentLayout = this.layout;
                parentLayout.addView(line);

                // The only reveal width that subtracts actionBarHeight from half the screen: a
                // 1080 width and a 168 bar give 540 - 168 = 372.
                DialogHelper.animateSlowReveal
                        (
                                line,
                                (mainActivity.appHelper.getWidthScreen() / 2) - mainActivity.actionBarHeight,

                                new LabelAnimationTask
                                        (
                                                mainActivity,
                                                line,
                                                lineColor,
                                                parentLayout,
                                                this.color1,
                                                6
                                        )
                        );
                break;
            }

            case 3: {
                int unsetTab = MainActivity.UNSET_TAB;

                MainActivity mainActivity = this.activity;
                View line = new View(mainActivity.getApplicationContext());
                line.setId(R.id.line);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, (int) DialogHelper.scaleDimension(2.0F, mainActivity.getApplicationContext()));
                // Same rules and reveal width as kind 1, but the follow-up is kind 9 instead of 5.
                AppHelpers.addRules(this.view, layoutParams, 0, 6);

                line.setLayoutParams(layoutParams);

                int lineColor = this.color;
                line.setBackgroundColor(lineColor);

                RelativeLayout parentLayout = this.layout;
                parentLayout.addView(line);

                DialogHelper.animateSlowReveal
                        (
                                line,
                                (mainActivity.appHelper.getWidthScreen() / 2),

                                new LabelAnimationTask
                                        (
                                                mainActivity,
                                                line,
                                                lineColor,
                                                parentLayout,
                                                this.color1,
                                                9
                                        )
                        );
                break;
            }

            case 4: {
                int unsetTab = MainActivity.UNSET_TAB;

                MainActivity mainActivity = this.activity;
                View line = new View(mainActivity.getApplicationContext());
                line.setId(R.id.line);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, (int) DialogHelper.scaleDimension(2.0F, mainActivity.getApplicationContext()));
                // The only divider placed with rule codes 0 and 8; its follow-up is kind 7.
                AppHelpers.addRules(this.view, layoutParams, 0, 8);

                line.setLayoutParams(layoutParams);

                int lineColor = this.color;
                line.setBackgroundColor(lineColor);

                RelativeLayout parentLayout = this.layout;
                parentLayout.addView(line);

                DialogHelper.animateSlowReveal
                        (
                                line,
                                (mainActivity.appHelper.getWidthScreen() / 2),

                                new LabelAnimationTask
                                        (
                                                mainActivity,
                                                line,
                                                lineColor,
                                                parentLayout,
                                                this.color1,
                                                7
                                        )
                        );
                break;
            }

            case 5: {
                int unsetTab = MainActivity.UNSET_TAB;

                MainActivity mainActivity = this.activity;
                TextView label = new TextView(mainActivity.getApplicationContext());

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The title is placed with rule codes 7 and 2 against the divider. An
                // actionBarHeight of 168 gives a right margin of 168 and a bottom margin of 84
                // (integer half).
                AppHelpers.addRules(this.view, layoutParams, 7, 2);
                int margin = mainActivity.actionBarHeight;
                layoutParams.setMargins(0, 0, margin, margin / 2);
                label.setLayoutParams(layoutParams);

                label.setText(mainActivity.getString(R.string.label_animation_task_text));

                label.setTextColor(this.color);
                // The title size 17 and the subtitle size 14 both go through
                // DialogHelper.scaleByDensity before setTextSize, which reads the float as sp.
                label.setTextSize(DialogHelper.scaleByDensity(17.0F, mainActivity.getApplicationContext()));

                label.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(mainActivity.getApplicationContext(), R.font.avo_bold));

                layout.addView(label);
                // Here each view loads its own Animation, so title and subtitle run separate
                // instances; kind 7 instead shares one instance.
                label.startAnimation(AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.anim_animation));

                TextView subLabel = new TextView(mainActivity.getApplicationContext());

                RelativeLayout.LayoutParams subLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The subtitle uses rule codes 5, 7 and 3, the same triple in every label kind;
                // only its margins and gravity vary.
                AppHelpers.addRules(this.view, subLayoutParams, 5, 7, 3);
                margin = mainActivity.actionBarHeight;
                // The top margin of half actionBarHeight mirrors the title's bottom margin, and
                // the right margin equals the title's.
                subLayoutParams.setMargins(0, margin / 2, margin, 0);

                subLabel.setLayoutParams(subLayoutParams);

                subLabel.setText(mainActivity.getString(R.string.sub_label));

                subLabel.setTextColor(this.color1);
                subLabel.setTextSize(DialogHelper.scaleByDensity(14.0F, mainActivity.getApplicationContext()));

                subLabel.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(mainActivity.getApplicationContext(), R.font.avo));

                layout.addView(subLabel);
                subLabel.startAnimation(AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.anim_animation));
                break;
            }

            case 6: {
                int unsetTab = MainActivity.UNSET_TAB;

                MainActivity mainActivity = this.activity;
                TextView label = new TextView(mainActivity.getApplicationContext());

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Unlike kind 5, the title adds rule code 5 and takes a left margin instead of a
                // right one; Gravity.END then aligns its text to the end of its bounds.
                AppHelpers.addRules(this.view, layoutParams, 5, 7, 2);
                int margin = mainActivity.actionBarHeight;
                layoutParams.setMargins(margin, 0, 0, margin / 2);

                label.setLayoutParams(layoutParams);

                label.setText(mainActivity.getString(R.string.label_animation_task_text_2));

                label.setTextColor(this.color);
                label.setTextSize(DialogHelper.scaleByDensity(17.0F, mainActivity.getApplicationContext()));

                label.setGravity(Gravity.END);

                label.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(mainActivity.getApplicationContext(), R.font.avo_bold));

                layout.addView(label);
                label.startAnimation(AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.anim_animation));

                TextView subLabel = new TextView(mainActivity.getApplicationContext());

                RelativeLayout.LayoutParams subLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(this.view, subLayoutParams, 5, 7, 3);
                margin = mainActivity.actionBarHeight;
                // The subtitle margins mirror the title's: a full actionBarHeight on the left and
                // half of it on top, with the same END gravity.
                subLayoutParams.setMargins(margin, margin / 2, 0, 0);

                subLabel.setLayoutParams(subLayoutParams);

                subLabel.setText(mainActivity.getString(R.string.sub_label_2));

                subLabel.setTextColor(this.color1);
                subLabel.setTextSize(DialogHelper.scaleByDensity(14.0F, mainActivity.getApplicationContext()));

                subLabel.setGravity(Gravity.END);

                subLabel.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(mainActivity.getApplicationContext(), R.font.avo));

                layout.addView(subLabel);
                subLabel.startAnimation(AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.anim_animation));
                break;
            }

            case 7: {
                int unsetTab = MainActivity.UNSET_TAB;

                MainActivity mainActivity = this.activity;
                // This single Animation is started on both the title and the subtitle, unlike the
                // other label kinds, which load one per view.
                Animation animation = AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.anim_animation);

                TextView label = new TextView(mainActivity.getApplicationContext());
                // The title position comes from mainActivity.buildBadgeLayoutParams(this.view)
                // instead of addRules, and no margins are set here.
                label.setLayoutParams(mainActivity.buildBadgeLayoutParams(this.view));

                label.setText(mainActivity.getString(R.string.label_animation_task_text_3));

                label.setTextColor(this.color);
                label.setTextSize(DialogHelper.scaleByDensity(17.0F, mainActivity.getApplicationContext()));

                label.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(mainActivity.getApplicationContext(), R.font.avo_bold));

                layout.addView(label);
                label.startAnimation(animation);

                TextView subLabel = new TextView(mainActivity.getApplicationContext());

                RelativeLayout.LayoutParams subLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(this.view, subLayoutParams, 5, 7, 3);
                // The subtitle gets only a top margin of half actionBarHeight and no side margin.
                subLayoutParams.setMargins(0, mainActivity.actionBarHeight / 2, 0, 0);

                subLabel.setLayoutParams(subLayoutParams);

                subLabel.setText(mainActivity.getString(R.string.sub_label_3));

                subLabel.setTextColor(this.color1);
                subLabel.setTextSize(DialogHelper.scaleByDensity(14.0F, mainActivity.getApplicationContext()));

                subLabel.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(mainActivity.getApplicationContext(), R.font.avo));
                layout.addView(subLabel);
                subLabel.startAnimation(animation);
                break;
            }

            case 8: {
                int unsetTab = MainActivity.UNSET_TAB;
                MainActivity mainActivity = this.activity;

                TextView label = new TextView(mainActivity.getApplicationContext());

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Layout rules, margins and gravity are identical to kind 6; only the string
                // resources label_animation_task_text_4 and sub_label_4 differ.
                AppHelpers.addRules(this.view, layoutParams, 5, 7, 2);
                int margin = mainActivity.actionBarHeight;

                layoutParams.setMargins(margin, 0, 0, margin / 2);
                label.setLayoutParams(layoutParams);

                label.setText(mainActivity.getString(R.string.label_animation_task_text_4));

                label.setTextColor(this.color);
                label.setTextSize(DialogHelper.scaleByDensity(17.0F, mainActivity.getApplicationContext()));

                label.setGravity(Gravity.END);

                label.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(mainActivity.getApplicationContext(), R.font.avo_bold));

                layout.addView(label);
                label.startAnimation(AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.anim_animation));

                TextView subLabel = new TextView(mainActivity.getApplicationContext());

                RelativeLayout.LayoutParams subLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(this.view, subLayoutParams, 5, 7, 3);
                margin = mainActivity.actionBarHeight;
                subLayoutParams.setMargins(margin, margin / 2, 0, 0);

                subLabel.setLayoutParams(subLayoutParams);

                subLabel.setText(mainActivity.getString(R.string.sub_label_4));

                subLabel.setTextColor(this.color1);
                subLabel.setTextSize(DialogHelper.scaleByDensity(14.0F, mainActivity.getApplicationContext()));

                subLabel.setGravity(Gravity.END);

                subLabel.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(mainActivity.getApplicationContext(), R.font.avo));

                layout.addView(subLabel);
                subLabel.startAnimation(AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.anim_animation));
                break;
            }

            case 9:
            // Kind 9 and every value outside 0-8 build this layout.
            default: {
                int unsetTab = MainActivity.UNSET_TAB;

                MainActivity mainActivity = this.activity;

                TextView label = new TextView(mainActivity.getApplicationContext());
                // The title is positioned by buildBadgeLayoutParams as in kind 7, but here each
                // view loads its own animation.
                label.setLayoutParams(mainActivity.buildBadgeLayoutParams(this.view));

                label.setText(mainActivity.getString(R.string.label_animation_task_text_5));

                label.setTextColor(this.color);
                label.setTextSize(DialogHelper.scaleByDensity(17.0F, mainActivity.getApplicationContext()));

                label.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(mainActivity.getApplicationContext(), R.font.avo_bold));

                layout.addView(label);
                label.startAnimation(AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.anim_animation));

                TextView subLabel = new TextView(mainActivity.getApplicationContext());

                RelativeLayout.LayoutParams subLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(this.view, subLayoutParams, 5, 7, 3);
                int margin = mainActivity.actionBarHeight;
                // The subtitle margins match kind 5: half actionBarHeight on top and the full
                // value on the right.
                subLayoutParams.setMargins(0, margin / 2, margin, 0);

                subLabel.setLayoutParams(subLayoutParams);

                subLabel.setText(mainActivity.getString(R.string.sub_label_5));

                subLabel.setTextColor(this.color1);
                subLabel.setTextSize(DialogHelper.scaleByDensity(14.0F, mainActivity.getApplicationContext()));

                subLabel.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(mainActivity.getApplicationContext(), R.font.avo));

                layout.addView(subLabel);
                subLabel.startAnimation(AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.anim_animation));
            }
        }
    }
}
