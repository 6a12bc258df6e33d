// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, served by no registry
// here): Pivot, the point an item scales about on one axis (0 = x, 1 = y);
// the point -1 is the centre, -2 the far edge, else a pixel offset.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class Pivot {
    public static final int AXIS_X = 0;
    public static final int AXIS_Y = 1;
    public static final int PIVOT_CENTER = -1;
    public static final int PIVOT_MAX = -2;

    private final int axis;
    private final int pivotPoint;

    public Pivot(int axis, int pivotPoint) {
        this.axis = axis;
        this.pivotPoint = pivotPoint;
    }

    public void setOn(View view) {
        int size = axis == AXIS_X ? view.getWidth() : view.getHeight();
        float point = pivotPoint == PIVOT_CENTER ? size * 0.5f : pivotPoint == PIVOT_MAX ? size : pivotPoint;
        if (axis == AXIS_X) {
            view.setPivotX(point);
        } else {
            view.setPivotY(point);
        }
    }
}
