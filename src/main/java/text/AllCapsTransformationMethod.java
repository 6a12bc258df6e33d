/*
 * Shows a text view's text in upper case by using the locale in mLocale, without changing the
 * stored text.
 */
package text;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import annotation.NonNullApi;

import java.util.Locale;

@NonNullApi
public class AllCapsTransformationMethod implements TransformationMethod {
    /**
     * Must be set before the text is shown, since getTransformation passes it straight to
     * toUpperCase.
     */
    public Locale mLocale;

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect previouslyFocusedRect) {
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        // A null source gives null; otherwise the result is a plain String, so any spans on the
        // source are dropped.
        return source != null ? source.toString().toUpperCase(mLocale) : null;
    }
}
