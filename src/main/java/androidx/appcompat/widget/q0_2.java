package androidx.appcompat.widget;

import android.content.SharedPreferences;
import android.widget.RelativeLayout;

/**
 * Small helpers shared by the app's classes (the build put them in this package; they are app
 * code, not part of AppCompat).
 */
public final class q0_2 {

    private q0_2() {
    }

    /** RelativeLayout params of the given size with one parent rule (e.g. ALIGN_PARENT_TOP). */
    public static RelativeLayout.LayoutParams g(int width, int height, int verb) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(verb);
        return params;
    }

    /** Stores the text under key. */
    public static void l(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
