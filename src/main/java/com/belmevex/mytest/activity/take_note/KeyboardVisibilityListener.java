/*
 * On each global layout pass, measures how much of the root view's height lies below the visible
 * window frame, and treats a gap above 15% of that height as an on-screen keyboard. While the
 * keyboard is open, the bottom container's bottom margin is set to the gap minus any navigation
 * bar height; once it closes, the margin goes back to zero. The activity's isLoaded field records
 * whether the keyboard was last seen open, and selectedIndex records the last measured gap. Layout
 * params are reset only when one of these changes.
 */
package com.belmevex.mytest.activity.take_note;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CreateTakeNoteActivity activity;

    public KeyboardVisibilityListener(CreateTakeNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        CreateTakeNoteActivity activity = this.activity;
        Rect rect = new Rect();
        activity.binding.rootLayout.getWindowVisibleDisplayFrame(rect);
        int height = activity.binding.rootLayout.getRootView().getHeight();
        // Example: a root height of 2000 and a visible frame bottom of 1200 give a gap of 800,
        // which is above the 300 threshold (2000 × 0.15).
        int keyboardHeight = height - rect.bottom;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) activity.binding.containerBottom.getLayoutParams();
        int navigationBarHeight = 0;
        if (keyboardHeight > height * 0.15) {
            // Skips the update when the keyboard is already open at the same height, because
            // setLayoutParams requests a new layout pass that calls this method again.
            if (!activity.isLoaded || activity.selectedIndex != keyboardHeight) {
                activity.isLoaded = true;
                activity.selectedIndex = keyboardHeight;
                // Subtract the navigation bar height only when a navigation bar is shown
                navigationBar: {
                    // From API 30 on, the navigation bar insets are read directly. Older versions
                    // compare the real display height with the usable height, and any difference
                    // means a bar takes up space.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (activity.getWindowManager().getCurrentWindowMetrics().getWindowInsets()
                                .getInsets(WindowInsets.Type.navigationBars()).bottom <= 0) {
                            break navigationBar;
                        }
                    } else {
                        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                        Point realSize = new Point();
                        Point size = new Point();
                        defaultDisplay.getRealSize(realSize);
                        defaultDisplay.getSize(size);
                        if (realSize.y == size.y) {
                            break navigationBar;
                        }
                    }
                    Resources resources = activity.getResources();
                    // The identifier is 0 when the system dimension is not found, and the height
                    // then stays 0.
                    int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    if (identifier > 0) {
                        navigationBarHeight = resources.getDimensionPixelSize(identifier);
                    }
                }
                // Example: a gap of 800 with a 126-pixel navigation bar gives a bottom margin of
                // 674.
                marginLayoutParams.bottomMargin = keyboardHeight - navigationBarHeight;
                activity.binding.containerBottom.setLayoutParams(marginLayoutParams);
            }
        } else if (activity.isLoaded || activity.selectedIndex != keyboardHeight) {
            activity.isLoaded = false;
            activity.selectedIndex = keyboardHeight;
            marginLayoutParams.bottomMargin = 0;
            activity.binding.containerBottom.setLayoutParams(marginLayoutParams);
        }
    }
}
