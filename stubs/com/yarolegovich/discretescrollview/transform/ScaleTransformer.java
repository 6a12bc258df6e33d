// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, served by no registry
// here), with only the members the app calls: a horizontal RecyclerView that snaps one item to
// the centre and lets a transformer scale the items by their distance from it.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer implements DiscreteScrollItemTransformer {
    /** Public, as the decompiled code sets them without the Builder. */
    public Pivot pivotX = new Pivot(Pivot.AXIS_X, Pivot.PIVOT_CENTER);
    public Pivot pivotY = new Pivot(Pivot.AXIS_Y, Pivot.PIVOT_CENTER);
    public float minScale = 0.8f;
    /** Max scale - min scale. */
    public float maxMinDiff = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        pivotX.setOn(item);
        pivotY.setOn(item);
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + maxMinDiff * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();
        private float maxScale = 1f;

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setMaxScale(float scale) {
            maxScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            transformer.maxMinDiff = maxScale - transformer.minScale;
            return transformer;
        }
    }
}
