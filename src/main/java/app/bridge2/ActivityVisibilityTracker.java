/*
 * Tracks whether the app is in the foreground using activity start and stop callbacks, and reports
 * each change to an overridable hook and to an optional listener. A start always counts as
 * foreground. A stop reads the process's memory state instead, and counts as foreground only at
 * importance 100 (RunningAppProcessInfo.IMPORTANCE_FOREGROUND) when isForcedBackground returns
 * false. inForeground is updated even while tracking is off, but notifications are sent only when
 * trackingEnabled is true.
 */
package app.bridge2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ActivityVisibilityTracker implements Application.ActivityLifecycleCallbacks {
    public VisibilityListener visibilityListener;
    public boolean inForeground;
    /**
     * When false, inForeground still changes but neither onVisibilityChanged nor the listener is
     * called.
     */
    public boolean trackingEnabled = false;

    @Override
    public final void onActivityCreated( Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed( Activity activity) {
    }

    @Override
    public final void onActivityPaused( Activity activity) {
    }

    @Override
    public final void onActivityResumed( Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState( Activity activity, Bundle bundle) {
    }

    public final void onActivityStarted( final Activity activity) {
        // Only a change from background notifies anyone, so starting another activity while
        // already in the foreground sends nothing.
        if (!this.inForeground) {
            this.inForeground = true;
            if (this.trackingEnabled) {
                onVisibilityChanged(true);
                if (this.visibilityListener != null) {
                    this.visibilityListener.onVisibilityChanged(true);
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        boolean z = false;
        // Any importance other than 100, or a forced background from a subclass, makes z false.
        if (runningAppProcessInfo.importance == 100 && !isForcedBackground()) {
            z = true;
        }
        if (this.inForeground != z) {
            this.inForeground = z;
            if (this.trackingEnabled) {
                // The overridable hook runs before the listener, and the listener is skipped when
                // it is null.
                onVisibilityChanged(z);
                if (this.visibilityListener != null) {
                    this.visibilityListener.onVisibilityChanged(z);
                }
            }
        }
    }

    public void onVisibilityChanged(boolean isForeground) {
    }

    public boolean isForcedBackground() {
        return false;
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean isForeground);
    }
}
