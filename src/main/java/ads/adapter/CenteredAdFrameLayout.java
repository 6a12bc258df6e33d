/*
 * FrameLayout for hosting an ad: it forces center gravity on layout params built through
 * generateLayoutParams. Once it is offered a positive height, it also measures itself at exactly
 * the offered width and height.
 */
package ads.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class CenteredAdFrameLayout extends FrameLayout {

    protected CenteredAdFrameLayout() {
        super((Context)null);
    }

    // Every child is laid out centered.
    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        // The cast holds because FrameLayout builds FrameLayout.LayoutParams here, and any gravity
        // carried by the incoming params is overwritten.
        android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams)super.generateLayoutParams(params);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With a positive height, both specs become EXACTLY, so an AT_MOST offer of 320 by 50
        // becomes exactly 320 by 50. A height of 0 passes the original specs through unchanged.
        if (height > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
