package util;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Window helpers for dialogs.
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    /**
     * Fills the window background with one colour; 0 (transparent) lets the dialog's own rounded
     * layout show without the default frame.
     */
    public static void setBackgroundColor(Window window, int color) {
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }
}
