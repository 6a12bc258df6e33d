/*
 * Marker interface with no methods, implemented by ViewportAnimator and NoOpViewportAnimator.
 */
package com.belmevex.mytest.view.chartsview.animation;

public interface ViewportAnimatable {
}
