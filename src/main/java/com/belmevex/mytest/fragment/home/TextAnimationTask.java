/*
 * Continues the animated decoration that LineAnimationTask starts: each execute adds one element
 * to a RelativeLayout next to an anchor view and may queue the next step. Level 0 and the default
 * level each add a zero-width white segment, half of size high, place it against the anchor and
 * start a slow reveal that hands off to a level-1 task. Level 1 ends the chain by adding two
 * fading-in text labels around its anchor. The target is cast by level, so levels 0 and 1 need an
 * UpgradeFragment and any other level needs a PremiumPackageLayoutListener.
 */
package com.belmevex.mytest.fragment.home;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.callback2.Command;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class TextAnimationTask implements Command {
    public final int kind;
    public final Object target;
    public final int size;
    public final View anchor;
    public final RelativeLayout container;

    /**
     * Always produces level 1, the final label step; the anchor is the segment created by the
     * previous step.
     */
    public TextAnimationTask(UpgradeFragment fragment, View anchor, int size, RelativeLayout parent) {
        this.kind = 1;
        this.target = fragment;
        this.anchor = anchor;
        this.size = size;
        this.container = parent;
    }

    /**
     * The level is stored as given, and any value other than 0 or 1 falls through to the listener
     * branch.
     */
    public TextAnimationTask(Object target, int size, View anchor, RelativeLayout parent, int level) {
        this.kind = level;
        this.target = target;
        this.size = size;
        this.anchor = anchor;
        this.container = parent;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                final UpgradeFragment mainFragment = (UpgradeFragment) this.target;
                mainFragment.getClass();
                final View child = new View(mainFragment.getContext());
                child.setId(R.id.shadowTopLeft);
                final int width = this.size;
                // The segment starts with zero width and a height of half of size; for size 30 it
                // is 15 pixels high before the reveal.
                final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, width / 2);
                // The codes 1 and 8 go with the anchor to AppHelpers.addRules. The default branch
                // passes 0 and 6 instead, so the two branches place the segment differently
                // against the bar.
                AppHelpers.addRules(this.anchor, params, 1, 8);
                child.setLayoutParams(params);
                child.setBackgroundColor(mainFragment.getResources().getColor(R.color.white));
                RelativeLayout relativeLayout = this.container;
                relativeLayout.addView(child);
                // Half the screen width goes to the slow reveal, and the new segment becomes the
                // anchor of the level-1 label step.
                DialogHelper.animateSlowReveal(child, (mainFragment.preferences.getWidthScreen() / 2), new TextAnimationTask(mainFragment, child, width, relativeLayout));
                return;
            case 1:
                final UpgradeFragment mainFragment2 = (UpgradeFragment) this.target;
                mainFragment2.getClass();
                TextView textView = new TextView(mainFragment2.getContext());
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                View view = this.anchor;

                // Both labels pass codes 5 and 7 against the same anchor. They differ only in the
                // last code, 2 for the first label and 3 for the second, and in their mirrored
                // vertical margins.
                AppHelpers.addRules(view, params2, 5, 7, 2);
                // The left margin is four times size and the vertical gap is twice size. For size
                // 20, the first label gets left 80 and bottom 40, and the second gets left 80 and
                // top 40.
                int size = this.size * 4;
                params2.setMargins(size, 0, 0, this.size * 2);
                textView.setLayoutParams(params2);
                textView.setText(mainFragment2.getString(R.string.support_free_app));
                textView.setTextColor(mainFragment2.getResources().getColor(R.color.white));
                // The point size 17 is passed through DialogHelper.scaleTextSize with the activity
                // before use; the second label uses 14 the same way.
                textView.setTextSize(DialogHelper.scaleTextSize(17.0f, mainFragment2.mainActivity));
                // The text aligns to the end edge.
                textView.setGravity(Gravity.END);
                // The custom font is loaded only when a context is available; otherwise the label
                // keeps its default typeface.
                if (mainFragment2.getContext() != null) {
                    textView.setTypeface(ResourcesCompat.getFont(mainFragment2.getContext(), R.font.phudu_regular));
                }
                ViewGroup container = this.container;
                container.addView(textView);
                // Both labels start the same fade-in animation right after being attached, so they
                // appear together.
                textView.startAnimation(AnimationUtils.loadAnimation(mainFragment2.mainActivity, R.anim.fade_in_800));
                TextView textView2 = new TextView(mainFragment2.getContext());
                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(view, params3, 5, 7, 3);
                params3.setMargins(size, this.size * 2, 0, 0);
                textView2.setLayoutParams(params3);
                textView2.setText(mainFragment2.getString(R.string.watch_video_bottom_left));
                textView2.setTextColor(mainFragment2.getResources().getColor(R.color.orange));
                textView2.setTextSize(DialogHelper.scaleTextSize(14.0f, mainFragment2.mainActivity));
                textView2.setGravity(Gravity.END);
                if (mainFragment2.getContext() != null) {
                    textView2.setTypeface(ResourcesCompat.getFont(mainFragment2.getContext(), R.font.quicksand_bold));
                }
                container.addView(textView2);
                textView2.startAnimation(AnimationUtils.loadAnimation(mainFragment2.mainActivity, R.anim.fade_in_800));
                return;
            default:
                PremiumPackageLayoutListener listener = (PremiumPackageLayoutListener) this.target;
                UpgradeFragment mainFragment3 = listener.fragment;
                // Only this branch checks that the fragment is still added. When it is not,
                // nothing is built and the chain stops here; level 0 has no such check.
                if (mainFragment3.isAdded()) {
                    final View child2 = new View(mainFragment3.getContext());
                    child2.setId(R.id.shadowTopLeft);
                    final int width2 = this.size;
                    final RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(0, width2 / 2);
                    AppHelpers.addRules(this.anchor, params4, 0, 6);
                    child2.setLayoutParams(params4);
                    child2.setBackgroundColor(mainFragment3.getResources().getColor(R.color.white));
                    ViewGroup container2 = this.container;
                    container2.addView(child2);
                    // This branch also hands off to a level-1 task, so both segment routes end
                    // with the same pair of labels.
                    DialogHelper.animateSlowReveal(child2, (mainFragment3.preferences.getWidthScreen() / 2), new TextAnimationTask(mainFragment3, child2, width2, this.container));
                    return;
                }
                return;
        }
    }
}
