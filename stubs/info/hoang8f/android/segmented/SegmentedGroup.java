// Stand-in for android-segmented (info.hoang8f:android-segmented, served by no registry here), with
// only the members the app calls: a horizontal RadioGroup of segment buttons.
package info.hoang8f.android.segmented;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class SegmentedGroup extends RadioGroup {
    private int tintColor = 0xFF33B5E5;

    public SegmentedGroup(Context context) {
        this(context, null);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        updateBackground();
    }

    public void updateBackground() {
        invalidate();
    }
}
