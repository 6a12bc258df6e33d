/*
 * Builds a thin white bar inside a RelativeLayout, starts its reveal, and hands off to a
 * TextAnimationTask that continues the sequence. The kind field is fixed by the constructor used.
 * It picks between a bar placed by left and top margins for an UpgradeFragment and a bar pinned to
 * the parent's bottom-right corner for a PremiumPackageLayoutListener. The kind also decides which
 * TextAnimationTask branch runs next: kind 0 passes level 0 and kind 1 passes level 2.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;

import com.belmevex.mytest.utils.TextNumberHelpers;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class LineAnimationTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int width, leftMargin, topOffset, spacing;
    public final RelativeLayout container;

    /**
     * In this kind-1 constructor the last two parameters are container then spacing, the reverse
     * of the order in the UpgradeFragment constructor.
     */
    public LineAnimationTask(PremiumPackageLayoutListener listener, int width, int leftMargin, int topOffset, RelativeLayout container, int spacing) {
        this.kind = 1;
        this.target = listener;
        this.width = width;
        this.leftMargin = leftMargin;
        this.topOffset = topOffset;
        this.spacing = spacing;
        this.container = container;
    }

    public LineAnimationTask(UpgradeFragment fragment, int width, int leftMargin, int topOffset, int spacing, RelativeLayout container) {
        this.kind = 0;
        this.target = fragment;
        this.width = width;
        this.leftMargin = leftMargin;
        this.topOffset = topOffset;
        this.spacing = spacing;
        this.container = container;
    }

    @Override
    public final void run() {
        final int width;
        switch (this.kind) {
            case 0:
                final UpgradeFragment mainFragment = (UpgradeFragment) this.target;
                mainFragment.getClass();
                final View child = new View(mainFragment.getContext());
                child.setId(R.id.shadowTop);
                width = this.width;
                // The bar is half the stored width wide and zero high when created. Example: width
                // 40, leftMargin 20, spacing 10 and topOffset 100 give a 20-pixel-wide bar with
                // left margin 10 and top margin 120 + 5 + 100 = 225.
                final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width / 2, 0);
                params.setMargins(this.leftMargin / 2, (width * 3) + (this.spacing / 2) + this.topOffset, 0, 0);
                child.setLayoutParams(params);
                child.setBackgroundColor(mainFragment.getResources().getColor(R.color.white));
                RelativeLayout relativeLayout = this.container;
                relativeLayout.addView(child);
                // Passes 0, a quarter of the screen width and 250 to the reveal helper, together
                // with the level-0 text task that carries this bar as its anchor.
                DialogHelper.animateReveal(child,
                        0,
                        (mainFragment.preferences.getWidthScreen() / 4),
                        250,
                        new TextAnimationTask(mainFragment, width, child, relativeLayout, 0));
                break;
            default:
                final PremiumPackageLayoutListener layoutListener = (PremiumPackageLayoutListener) this.target;
                final UpgradeFragment upgradeFragment = layoutListener.fragment;
                final View view = new View(upgradeFragment.getContext());
                view.setId(R.id.shadowTop);
                // In this branch the bar's width comes from the listener's step, not from the
                // width field.
                final int step = layoutListener.step;
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(step / 2, 0);
                // Rule verbs 11 and 12 are RelativeLayout.ALIGN_PARENT_RIGHT and
                // ALIGN_PARENT_BOTTOM, so the margins below are measured from the right and bottom
                // edges.
                params2.addRule(11);
                params2.addRule(12);
                // The fields take other roles here. Half of width becomes the right margin.
                // leftMargin is subtracted from the screen height, topOffset/2 is added, and the
                // sum goes to TextNumberHelpers.scaledSum to form the bottom margin.
                int rightMargin = this.width / 2;
                int bottomOffset = upgradeFragment.preferences.getHeightScreen().intValue() - this.leftMargin;
                params2.setMargins(0, 0, rightMargin, TextNumberHelpers.scaledSum(step, 3, (this.topOffset / 2) + bottomOffset, 40));
                view.setLayoutParams(params2);
                view.setBackgroundColor(upgradeFragment.getResources().getColor(R.color.white));
                RelativeLayout parent = this.container;
                parent.addView(view);
                // The level-2 text task receives spacing as its size, so spacing sets the height
                // of the next segment.
                DialogHelper.animateReveal(view,
                        0,
                        (upgradeFragment.preferences.getWidthScreen() / 4),
                        250,
                        new TextAnimationTask(layoutListener, this.spacing, view, parent, 2));
                break;
        }
    }
}
