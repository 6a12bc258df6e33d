/*
 * Marker listener type with no methods; ViewportAnimator holds one, which defaults to the no-op
 * implementation.
 */
package com.belmevex.mytest.view.chartsview.animation;

import java.util.EventListener;

public interface ChartAnimationListener extends EventListener {
}
