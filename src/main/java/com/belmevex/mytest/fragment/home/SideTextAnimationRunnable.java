/*
 * Horizontal-line and text stages of the history-tutorial callout, mirrored left or right by
 * alignRight. The two constructors take the same parameter types in a different order, and that
 * order alone sets kind: (owner, alignRight, view, container) gives 0 and (owner, view,
 * alignRight, container) gives 1. Kind 0 adds a horizontal line tied to the vertical line. Through
 * animateSlowReveal it then schedules a kind 1 instance with the new line as anchor. Kind 1 adds a
 * green title and a white description beside that line and fades both in. When the fragment is not
 * added, either stage does nothing, which ends the chain.
 */
package com.belmevex.mytest.fragment.home;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import app.callback2.Command;
import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class SideTextAnimationRunnable implements Command {
    /**
     * Set only by which constructor is called; it is never passed in.
     */
    public final int kind;
    public final HistoryTutorialListener owner;
    public final View view;
    public final boolean alignRight;
    public final RelativeLayout container;

    /**
     * Kind 0 constructor; SideHighlightRunnable calls it with the vertical line as view.
     */
    public SideTextAnimationRunnable(HistoryTutorialListener owner, boolean alignRight, View view, RelativeLayout container) {
        this.kind = 0;
        this.owner = owner;
        this.view = view;
        this.alignRight = alignRight;
        this.container = container;
    }

    /**
     * Kind 1 constructor; the kind 0 stage calls it with the horizontal line as view.
     */
    public SideTextAnimationRunnable(HistoryTutorialListener owner, View view, boolean alignRight, RelativeLayout container) {
        this.kind = 1;
        this.owner = owner;
        this.view = view;
        this.alignRight = alignRight;
        this.container = container;
    }

    @Override
    public final void execute() {
        boolean isAlignRight;
        HistoryTutorialListener listener;
        PracticeFragment fragment;

        switch (kind) {
            case 0:
                listener = owner;
                fragment = listener.fragment;
                isAlignRight = this.alignRight;

                if (!fragment.isAdded()) {
                    break;
                }
                View line = new View(fragment.getContext());
                line.setId(R.id.temp_horizontal_view);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, fragment.spacing / 2);
                // Right alignment uses codes 0 and 6 and left alignment 1 and 8. The left pair
                // matches the practice and recommend callouts.
                AppHelpers.addRules(view, layoutParams, isAlignRight ? 0 : 1, isAlignRight ? 6 : 8);

                line.setLayoutParams(layoutParams);
                line.setBackgroundColor(fragment.colorGreen);
                this.container.addView(line);

                // line is handed on as the anchor for the text stage.
                DialogHelper.animateSlowReveal(
                        line,
                        (fragment.preferences.getWidthScreen() / 2),
                        new SideTextAnimationRunnable(
                                listener,
                                line,
                                isAlignRight,
                                this.container
                        )
                );
                break;

            default:
                fragment = owner.fragment;
                isAlignRight = this.alignRight;

                if (fragment.isAdded()) {
                    Animation fadeInAnimation;
                    TextView infoText1 = new TextView(fragment.getContext());
                    // Both texts start from PracticeFragment.layoutParams anchored to the
                    // horizontal line; only the margins and gravity change with the side.
                    ViewGroup.MarginLayoutParams infoParams1 = PracticeFragment.layoutParams(fragment, view);

                    // On the right side the margins are four spacings right and two at the bottom,
                    // for example 40 and 20 at spacing 10, and the default gravity stays. The left
                    // side moves the four spacings to the left margin and sets Gravity.END.
                    if (isAlignRight) {
                        infoParams1.setMargins(0, 0, fragment.spacing * 4, fragment.spacing * 2);
                    } else {
                        infoParams1.setMargins(fragment.spacing * 4, 0, 0, fragment.spacing * 2);
                        infoText1.setGravity(Gravity.END);
                    }

                    infoText1.setLayoutParams(infoParams1);
                    infoText1.setText(fragment.activity.getString(R.string.info_text1));
                    infoText1.setTextColor(fragment.colorGreen);
                    infoText1.setTextSize(DialogHelper.scaleByDensity(17.0F, fragment.activity));

                    if (fragment.getContext() != null) {
                        infoText1.setTypeface(ResourcesCompat.getFont(fragment.getContext(), R.font.comfortaa_bold));
                    }

                    this.container.addView(infoText1);
                    // A fresh Animation is loaded for each text view.
                    fadeInAnimation = AnimationUtils.loadAnimation(fragment.activity, R.anim.animation_alpha_visibility);
                    infoText1.startAnimation(fadeInAnimation);

                    TextView infoText2 = new TextView(fragment.getContext());
                    ViewGroup.MarginLayoutParams infoParams2 = PracticeFragment.layoutParams(fragment, view);

                    // The second text takes its two spacings as a top margin, where the title took
                    // them as a bottom margin.
                    if (isAlignRight) {
                        infoParams2.setMargins(0, fragment.spacing * 2, fragment.spacing * 4, 0);
                    } else {
                        infoParams2.setMargins(fragment.spacing * 4, fragment.spacing * 2, 0, 0);
                        infoText2.setGravity(Gravity.END);
                    }

                    infoText2.setLayoutParams(infoParams2);
                    infoText2.setText(fragment.activity.getString(R.string.info_text2));
                    infoText2.setTextColor(fragment.colorWhite);
                    infoText2.setTextSize(DialogHelper.scaleByDensity(14.0F, fragment.activity));

                    if (fragment.getContext() != null) {
                        infoText2.setTypeface(ResourcesCompat.getFont(fragment.getContext(), R.font.comfortaa_regular));
                    }

                    this.container.addView(infoText2);
                    fadeInAnimation = AnimationUtils.loadAnimation(fragment.activity, R.anim.animation_alpha_visibility);
                    infoText2.startAnimation(fadeInAnimation);
                }
                break;
        }
    }

}
