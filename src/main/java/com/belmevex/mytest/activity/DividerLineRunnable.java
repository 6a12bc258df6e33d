/*
 * Builds one vertical divider line and reveals it, as one link in a chain of animation steps. The
 * constructor stores the caller's geometry, colour, parent layout and step kind, and run() picks
 * one of five layouts from kind. Each layout adds a new View, 2dp wide and of zero height, to
 * parent, then hands it to DialogHelper.animateReveal together with a LabelAnimationTask that
 * carries the same activity, colour, parent and lv. The step index passed to that task depends on
 * kind: 0 passes 2, 1 passes 1, 2 passes 3, 3 passes 0, and any other value passes 4.
 */
package com.belmevex.mytest.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;

/**
 * Adds a 2dp divider line to {@code parent} and animates it; {@code kind} selects its placement.
 */
public final class DividerLineRunnable implements Runnable {
    public DividerLineRunnable( MainActivity activity, int margin, int yMarginHeader, int size,
                         int color, RelativeLayout parent, int lv, int kind ) {
        // All fields are final, so an instance always replays the same step; a different placement
        // needs a new instance.
        this.kind    = kind;
        this.activity    = activity;
        this.margin    = margin;
        this.yMarginHeader    = yMarginHeader;
        this.size    = size;
        this.color    = color;
        this.parent    = parent;
        this.lv    = lv;
    }

    public final MainActivity activity;
    public final RelativeLayout parent;
    public final int kind;
    /**
     * Never read here beyond being forwarded unchanged to the LabelAnimationTask built in each
     * variant.
     */
    public final int lv;
    public final int color;
    public final int margin;
    public final int size;
    public final int yMarginHeader;

    @Override
    public final void run() {
        // Values other than 0 to 3, including negative ones, take the default layout rather than
        // failing.
        switch (kind) {
            case 0:
                _runImpl0();
                break;
            case 1:
                _runImpl1();
                break;
            case 2:
                _runImpl2();
                break;
            case 3:
                _runImpl3();
                break;
            default:
                _runImpl();
                break;
        }
    }

    /**
     * Top-anchored variant: the line is pinned to the parent's right edge with a right margin of
     * screenWidth - size, so if parent spans the screen, its right edge lands size pixels from the
     * left (screen 1080, size 200 gives margin 880). Its top sits yMarginHeader + margin below the
     * parent top.
     */
    private void _runImpl() {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        // scaleDimension converts 2 to device pixels, so the line's width follows screen density;
        // the height of 0 is left for the reveal step to change.
        int width = (int) DialogHelper.scaleDimension( 2f, activity.getApplicationContext() );
        final View verticalLeft = new View( activity.getApplicationContext() );
        verticalLeft.setId( R.id.vertical_left );
        @SuppressLint("ResourceType") RelativeLayout.LayoutParams drLine = new RelativeLayout.LayoutParams( width, 0 );
        drLine.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
        drLine.setMargins( 0, yMarginHeader + margin, activity.appHelper.getWidthScreen() - size, 0 );
        verticalLeft.setLayoutParams( drLine );
        verticalLeft.setBackgroundColor( color );
        parent.addView( verticalLeft );
        DialogHelper.animateReveal(
                verticalLeft,
                0,
                (activity.appHelper.getWidthScreen() / 4),
                250,
                new LabelAnimationTask( activity, verticalLeft, color, parent, lv, 4 ) );
    }

    /**
     * Bottom-anchored, left-offset line. With actionBarHeight 112, screen height 1920,
     * yMarginHeader 400 and size 100, the bottom margin is 56 + 1920 - 400 + 50 = 1626; both
     * halves use integer division, so odd values drop their remainder.
     */
    private void _runImpl0() {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        int width = (int) DialogHelper.scaleDimension( 2f, activity.getApplicationContext() );
        final View verticalLeft = new View( activity.getApplicationContext() );
        verticalLeft.setId( R.id.vertical_left );
        @SuppressLint("ResourceType") RelativeLayout.LayoutParams drLine = new RelativeLayout.LayoutParams( width, 0 );
        drLine.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
        drLine.setMargins( margin, 0, 0, activity.actionBarHeight / 2 + activity.appHelper.getHeightScreen() -
                yMarginHeader + size / 2 );
        verticalLeft.setLayoutParams( drLine );
        verticalLeft.setBackgroundColor( color );
        parent.addView( verticalLeft );
        // Passes 0, a third of the screen width and 250 to the reveal; only this numerator and the
        // next step index tell this variant apart from kind 3.
        DialogHelper.animateReveal(
                verticalLeft,
                0,
                (activity.appHelper.getWidthScreen() / 3),
                250,
                new LabelAnimationTask( activity, verticalLeft, color, parent, lv, 2 )
        );
    }

    /**
     * Anchored at both bottom and right, the right margin is screenWidth - margin, so margin acts
     * as the distance of the line's right edge from the left of the screen. Unlike kinds 0 and 3,
     * this bottom margin adds the full actionBarHeight, not half of it.
     */
    private void _runImpl1() {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        int width = (int) DialogHelper.scaleDimension( 2f, activity.getApplicationContext() );
        final View verticalRight = new View( activity.getApplicationContext() );
        // Every variant reuses R.id.vertical_left, whichever side the line is placed on.
        verticalRight.setId( R.id.vertical_left );
        @SuppressLint("ResourceType") RelativeLayout.LayoutParams drLine = new RelativeLayout.LayoutParams( width, 0 );
        drLine.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
        drLine.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
        drLine.setMargins( 0, 0, activity.appHelper.getWidthScreen() - margin,
                size / 2 + activity.appHelper.getHeightScreen() - yMarginHeader + activity.actionBarHeight );
        verticalRight.setLayoutParams( drLine );
        verticalRight.setBackgroundColor( color );
        parent.addView( verticalRight );
        DialogHelper.animateReveal(
                verticalRight,
                0,
                (activity.appHelper.getWidthScreen() / 4),
                250,
                new LabelAnimationTask( activity, verticalRight, color, parent, lv, 1 ) );
    }

    /**
     * Same layout as kind 1; it differs only in passing a third of the screen width instead of a
     * quarter and handing step 3 to the next task.
     */
    private void _runImpl2() {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        int              width      = (int) DialogHelper.scaleDimension( 2f,
                activity.getApplicationContext() );
        final View verticalRight = new View( activity.getApplicationContext() );
        verticalRight.setId( R.id.vertical_left );
        @SuppressLint("ResourceType") RelativeLayout.LayoutParams drLine = new RelativeLayout.LayoutParams( width, 0 );
        drLine.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
        drLine.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
        drLine.setMargins( 0, 0, activity.appHelper.getWidthScreen() - margin,
                size / 2 + activity.appHelper.getHeightScreen() - yMarginHeader + activity.actionBarHeight );
        verticalRight.setLayoutParams( drLine );
        verticalRight.setBackgroundColor( color );
        parent.addView( verticalRight );
        DialogHelper.animateReveal(
                verticalRight,
                0,
                (activity.appHelper.getWidthScreen() / 3),
                250,
                new LabelAnimationTask( activity, verticalRight, color, parent, lv, 3 ) );
    }

    /**
     * Same layout as kind 0, with the reveal given half the screen width; it hands step 0 to the
     * next task.
     */
    private void _runImpl3() {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        int width = (int) DialogHelper.scaleDimension( 2f, activity.getApplicationContext() );
        final View verticalLeft = new View( activity.getApplicationContext() );
        verticalLeft.setId( R.id.vertical_left );
        @SuppressLint("ResourceType") RelativeLayout.LayoutParams drLine = new RelativeLayout.LayoutParams( width, 0 );
        drLine.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
        drLine.setMargins( margin, 0, 0, activity.actionBarHeight / 2 + activity.appHelper.getHeightScreen() -
                yMarginHeader + size / 2 );
        verticalLeft.setLayoutParams( drLine );
        verticalLeft.setBackgroundColor( color );
        parent.addView( verticalLeft );
        DialogHelper.animateReveal(
                verticalLeft,
                0,
                (activity.appHelper.getWidthScreen() / 2),
                250,
                new LabelAnimationTask( activity, verticalLeft, color, parent, lv, 0 ) );
    }
}
