// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, served by no registry
// here): c_2 is the R8 name of ScaleTransformer with its fields as the decompiled code sets them:
// a = pivotX, b = pivotY, c = minScale, d = maxMinDiff (max scale - min scale).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class c_2 implements DiscreteScrollItemTransformer {
    public b_2 a = new b_2(b_2.AXIS_X, b_2.PIVOT_CENTER);
    public b_2 b = new b_2(b_2.AXIS_Y, b_2.PIVOT_CENTER);
    public float c = 0.8f;
    public float d = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        a.setOn(item);
        b.setOn(item);
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = c + d * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
