package compat;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/** Reads colour resources for the generated view bindings (as butterknife's Utils does). */
public final class ContextColors {

    private ContextColors() {
    }

    @ColorInt
    public static int getColor(Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }
}
