package com.belmevex.mytest.view;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Ignores the height the parent offers, so the height always follows the width spec.
 */
public class SquareConstraintLayout extends ConstraintLayout {

    // height is measured with the width spec, keeping the layout square
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    protected SquareConstraintLayout() {
        super(null, null);
    }
}
