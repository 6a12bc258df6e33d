package androidx.appcompat.widget;

import android.widget.TextView;

/**
 * R8 outline of app code (it was placed in this package): ends a text being built and shows it.
 */
public final class n_2 {

    /** Appends suffix to builder and sets the whole text on view. */
    public static void c(StringBuilder builder, String suffix, TextView view) {
        builder.append(suffix);
        view.setText(builder.toString());
    }
}
