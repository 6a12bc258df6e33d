package app.device;

import android.content.Context;

/**
 * Holds the application context for the ad SDK glue (NetworkChecker reads the connectivity
 * service through it).
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
