/*
 * Empty ChartAnimationListener, used as ViewportAnimator's initial listener.
 */
package com.belmevex.mytest.view.chartsview.animation;

public class NoOpAnimationListener implements ChartAnimationListener {
}
