package androidx.emoji2.text;

import android.text.Html;
import android.text.Spanned;

/**
 * HTML helper shared by the app's classes (the build put it in this package; it is app code, not
 * part of the emoji library). Callers check for API 24 first.
 */
public final class s_2 {

    private s_2() {
    }

    /** The HTML text as styled text, in the legacy mode (API 24). */
    public static Spanned a(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
