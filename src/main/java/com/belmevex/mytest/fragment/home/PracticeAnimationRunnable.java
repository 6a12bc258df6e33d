/*
 * Second and third stages of the practice-type tutorial callout. Kind 0 runs after the vertical
 * line's reveal. It adds a horizontal green line placed against that vertical line, then schedules
 * a kind 1 instance anchored to the new line through DialogHelper.animateSlowReveal. Any non-zero
 * kind adds a bold green title and a white description next to the anchor line, and fades each one
 * in with the alpha animation. All views go into the tutorial container passed down from
 * HighlightViewRunnable.
 */
package com.belmevex.mytest.fragment.home;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import app.callback2.Command;
import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class PracticeAnimationRunnable implements Command {
    /**
     * 0 draws the horizontal line; every other value draws the two texts.
     */
    public final int kind;
    public final PracticeLayoutListener owner;
    /**
     * Anchor for the relative rules: the vertical line for kind 0, the horizontal line for kind 1.
     */
    public final View view;
    public final RelativeLayout container;

    public PracticeAnimationRunnable(
        PracticeLayoutListener owner,
        View view,
        RelativeLayout container,
        int kind
    ) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
        this.container = container;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                PracticeLayoutListener store = this.owner;
                PracticeFragment fragment = store.fragment;
                // A detached fragment or a null activity ends the chain here, so no text stage is
                // scheduled either.
                if (fragment.isAdded() && fragment.activity != null) {
                    View line = new View(fragment.getContext());
                    line.setId(R.id.temp_horizontal_view);
                    // Width starts at 0 and thickness is half the spacing, the same as the
                    // vertical line's width.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, fragment.spacing / 2);
                    // AppHelpers.addRules ties params to the vertical line with codes 1 and 8.
                    // SideTextAnimationRunnable uses the same pair for its left-aligned case.
                    AppHelpers.addRules(view, params, 1, 8);
                    line.setLayoutParams(params);
                    line.setBackgroundColor(fragment.colorGreen);
                    container.addView(line);
                    // Half the screen width is passed along with a kind 1 runnable whose anchor is
                    // this new line.
                    DialogHelper.animateSlowReveal(line, (fragment.preferences.getWidthScreen() / 2), new PracticeAnimationRunnable(store, line, container, 1));
                    return;
                }
                return;
            default:
                PracticeLayoutListener store2 = this.owner;
                PracticeFragment fragment2 = store2.fragment;
                TextView title = new TextView(fragment2.getContext());
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Codes 5, 7 and 2 place the title against the horizontal line. The margins are
                // four spacings on the left and two at the bottom, for example 40 and 20 at a
                // spacing of 10.
                AppHelpers.addRules(view, params2, 5, 7, 2);
                params2.setMargins(fragment2.spacing * 4, 0, 0, fragment2.spacing * 2);
                title.setLayoutParams(params2);
                title.setText(fragment2.activity.getString(R.string.tut_vocab_desc));
                title.setTextColor(fragment2.colorGreen);
                // The 17.0f base goes through DialogHelper.scaleByDensity before setTextSize; the
                // description uses 14.0f.
                title.setTextSize(DialogHelper.scaleByDensity(17.0f, fragment2.activity));
                title.setGravity(Gravity.END);
                // The font is set only when a context is available; otherwise the TextView keeps
                // its default typeface.
                if (fragment2.getContext() != null) {
                    Context context = fragment2.getContext();
                    int i = R.font.comfortaa_bold;
                    title.setTypeface(ResourcesCompat.getFont(context, i));
                }
                container.addView(title);
                // Each view loads its own Animation instance, so the title and the description
                // animate independently.
                Animation animation = AnimationUtils.loadAnimation(fragment2.activity, R.anim.animation_alpha_visibility);
                title.startAnimation(animation);
                TextView description = new TextView(fragment2.getContext());
                // The description's placement comes from PracticeFragment.layoutParamsWithMargin
                // against the same anchor line.
                description.setLayoutParams(PracticeFragment.layoutParamsWithMargin(fragment2, view));
                description.setText(fragment2.activity.getString(R.string.tut_desc_vocab));
                description.setTextColor(fragment2.colorWhite);
                description.setTextSize(DialogHelper.scaleByDensity(14.0f, fragment2.activity));
                description.setGravity(Gravity.END);
                if (fragment2.getContext() != null) {
                    description.setTypeface(ResourcesCompat.getFont(fragment2.getContext(), R.font.comfortaa_regular));
                }
                container.addView(description);
                Animation animation2 = AnimationUtils.loadAnimation(fragment2.activity, R.anim.animation_alpha_visibility);
                description.startAnimation(animation2);
                return;
        }
    }
}
