/*
 * Marker interface with no methods, implemented by ChartDataAnimator and NoOpChartAnimator.
 */
package com.belmevex.mytest.view.chartsview.animation;

public interface ChartAnimatable {
}
