/*
 * Draws the later steps of the detail screen's path animation inside a RelativeLayout and ends
 * with two falling-in captions. Modes 0 and 1 add a bar with id view_node_4, placed by
 * AppHelpers.addRules against the previous view. They pass it to DialogHelper.animateSlowReveal
 * together with a new instance in mode 3 or mode 2. Mode 2, and any value outside 0 to 2, adds a
 * title and a subtitle TextView next to that bar. So a chain started in
 * RouteDetailAnimatorRunnable mode 0 ends with the continue-learning captions, and a chain started
 * in any other mode ends with the start-learning captions. Each step reads resources through the
 * fragment, so the fragment must still be attached when a step runs.
 */
package com.belmevex.mytest.fragment.route;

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

public final class RouteDetailStepAnimator implements Command {
    /**
     * 0 and 1 add a bar; 2 adds the start captions; any other value adds the continue captions.
     */
    public final int mode;
    /**
     * Base unit in pixels: bars are size / 2 thick, e.g. 9 gives 4 after integer division, and
     * caption margins are multiples of it.
     */
    public final int size;
    /**
     * Anchor for the new bar or captions, normally the bar added by the step before.
     */
    public final View view;
    public final RelativeLayout layout;
    public final RouteDetailFragment fragment;

    public RouteDetailStepAnimator(RouteDetailFragment routeDetailFragment, int size, View view, RelativeLayout relativeLayout, int mode) {
        this.mode = mode;
        this.fragment = routeDetailFragment;
        this.size = size;
        this.view = view;
        this.layout = relativeLayout;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                RouteDetailFragment routeDetailFragment = this.fragment;
                View view = new View(routeDetailFragment.getContext());
                view.setId(R.id.view_node_4);
                // Starts at zero width, with a thickness of size / 2.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, this.size / 2);
                // Modes 0 and 1 pass different rule codes to AppHelpers.addRules (1, 8 here; 0, 6
                // there), so the two chains place their bars differently.
                AppHelpers.addRules(this.view, layoutParams, 1, 8);
                view.setLayoutParams(layoutParams);
                view.setBackgroundColor(routeDetailFragment.getResources().getColor(R.color.item_while));
                this.layout.addView(view);
                // Next step is mode 3, which ends this chain with the continue captions; the new
                // bar becomes their anchor.
                DialogHelper.animateSlowReveal(view, (routeDetailFragment.preferences.getWidthScreen() / 2), new RouteDetailStepAnimator(routeDetailFragment, view, this.size, this.layout, 3));
                return;
            case 1:
                RouteDetailFragment routeDetailFragment2 = this.fragment;
                View view2 = new View(routeDetailFragment2.getContext());
                view2.setId(R.id.view_node_4);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(0, this.size / 2);
                AppHelpers.addRules(this.view, layoutParams2, 0, 6);
                view2.setLayoutParams(layoutParams2);
                view2.setBackgroundColor(routeDetailFragment2.getResources().getColor(R.color.item_while));
                this.layout.addView(view2);
                // Next step is mode 2, the start captions, anchored on the new bar.
                DialogHelper.animateSlowReveal(view2, (routeDetailFragment2.preferences.getWidthScreen() / 2), new RouteDetailStepAnimator(routeDetailFragment2, view2, this.size, this.layout, 2));
                return;
            case 2:
                RouteDetailFragment routeDetailFragment3 = this.fragment;
                // One Animation instance drives both captions, so they fall in together.
                Animation loadAnimation = AnimationUtils.loadAnimation(routeDetailFragment3.activity, R.anim.item_animation_fall_down);
                TextView startTitle = new TextView(routeDetailFragment3.getContext());
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(this.view, layoutParams3, 5, 7, 2);
                // Example: size 10 gives the title a right margin of 40 and a bottom margin of 20;
                // the subtitle below gets a top margin of 20 and the same right margin.
                layoutParams3.setMargins(0, 0, this.size * 4, this.size * 2);
                startTitle.setLayoutParams(layoutParams3);
                startTitle.setText(routeDetailFragment3.getString(R.string.start_learn_text));
                startTitle.setTextColor(routeDetailFragment3.getResources().getColor(R.color.item_while));
                // Sizes go through DialogHelper.scaleTextSize with the activity: 16 and 13 for the
                // start captions, 17 and 14 for the continue captions.
                startTitle.setTextSize(DialogHelper.scaleTextSize(16.0f, routeDetailFragment3.activity));
                startTitle.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(routeDetailFragment3.activity, R.font.notosans_bold));
                this.layout.addView(startTitle);
                startTitle.startAnimation(loadAnimation);
                TextView startSubtitle = new TextView(routeDetailFragment3.getContext());
                RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(this.view, layoutParams4, 5, 7, 3);
                layoutParams4.setMargins(0, this.size * 2, this.size * 4, 0);
                startSubtitle.setLayoutParams(layoutParams4);
                startSubtitle.setText(routeDetailFragment3.getString(R.string.sub_text_learn_text));
                startSubtitle.setTextColor(routeDetailFragment3.getResources().getColor(R.color.pink));
                startSubtitle.setTextSize(DialogHelper.scaleTextSize(13.0f, routeDetailFragment3.activity));
                startSubtitle.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(routeDetailFragment3.activity, R.font.notosans));
                this.layout.addView(startSubtitle);
                startSubtitle.startAnimation(loadAnimation);
                return;
            // Reached for mode 3 and for any other value outside 0 to 2.
            default:
                RouteDetailFragment routeDetailFragment4 = this.fragment;
                Animation loadAnimation2 = AnimationUtils.loadAnimation(routeDetailFragment4.activity, R.anim.item_animation_fall_down);
                TextView continueTitle = new TextView(routeDetailFragment4.getContext());
                RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(this.view, layoutParams5, 5, 7, 2);
                // Same margins as mode 2 but on the left side, with text gravity END.
                layoutParams5.setMargins(this.size * 4, 0, 0, this.size * 2);
                continueTitle.setLayoutParams(layoutParams5);
                continueTitle.setText(routeDetailFragment4.getString(R.string.text_continue_learn));
                continueTitle.setTextColor(routeDetailFragment4.getResources().getColor(R.color.item_while));
                continueTitle.setTextSize(DialogHelper.scaleTextSize(17.0f, routeDetailFragment4.activity));
                continueTitle.setGravity(Gravity.END);
                continueTitle.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(routeDetailFragment4.activity, R.font.notosans_bold));
                this.layout.addView(continueTitle);
                continueTitle.startAnimation(loadAnimation2);
                TextView continueSubtitle = new TextView(routeDetailFragment4.getContext());
                RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(this.view, layoutParams6, 5, 7, 3);
                layoutParams6.setMargins(this.size * 4, this.size * 2, 0, 0);
                continueSubtitle.setLayoutParams(layoutParams6);
                continueSubtitle.setText(routeDetailFragment4.getString(R.string.sub_text_continue_learn));
                continueSubtitle.setTextColor(routeDetailFragment4.getResources().getColor(R.color.pink));
                continueSubtitle.setTextSize(DialogHelper.scaleTextSize(14.0f, routeDetailFragment4.activity));
                continueSubtitle.setGravity(Gravity.END);
                continueSubtitle.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(routeDetailFragment4.activity, R.font.notosans));
                this.layout.addView(continueSubtitle);
                continueSubtitle.startAnimation(loadAnimation2);
                return;
        }
    }

    /**
     * Sets the same fields as the first constructor with view and size in swapped order; execute
     * builds the next step with this one.
     */
    public RouteDetailStepAnimator(RouteDetailFragment routeDetailFragment, View view, int size, RelativeLayout relativeLayout, int mode) {
        this.mode = mode;
        this.fragment = routeDetailFragment;
        this.view = view;
        this.size = size;
        this.layout = relativeLayout;
    }
}
