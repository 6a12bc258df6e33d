/*
 * Performs one-time setup of process-wide SDK state from an application context. It sets up a
 * device observer, lifecycle callbacks, UI mode and window services, screen density, an HDMI audio
 * receiver and the foreground tracker. The shared InitState flag guards the whole sequence.
 */
package app.bridge2;

import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.WindowManager;

/** Bootstraps the SDK singleton on first use. */
public abstract class SdkBootstrap {
    public static final InitState state = new InitState();

    public static void initialize(Context context) {
        InitState s = state;
        Context appContext = context.getApplicationContext();
        Preconditions2.checkNotNull(appContext, "Application Context cannot be null");
        // The flag is set before any setup, so a later call returns at once even if this one threw
        // partway.
        if (s.initialized) return;
        s.initialized = true;

        Blank blank;
        SdkInstance sdk = SdkInstance.getInstance();
        SdkTracker sdkTracker = sdk.tracker;
        blank = new Blank();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one.
        sdk.observer = new DeviceObserver(new Handler(), appContext, blank, sdk);

        LifecycleMonitor monitor = LifecycleMonitor.instance;
        boolean isApplication = appContext instanceof Application;
        // Lifecycle callbacks can only be registered through an Application; other contexts skip
        // both registrations.
        if (isApplication) {
            ((Application) appContext).registerActivityLifecycleCallbacks(monitor);
        }

        UiModeHelper.uiModeManager = (UiModeManager) appContext.getSystemService(Context.UI_MODE_SERVICE);

        WindowManager previousWindowManager = ScreenUtils.windowManager;
        ScreenUtils.density = appContext.getResources().getDisplayMetrics().density;
        ScreenUtils.windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);

        IntentFilter filter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
        appContext.registerReceiver(new HdmiReceiver(), filter);

        IdCallback.instance.context = appContext.getApplicationContext();

        ItemBinding listener = ItemBinding.instance;
        // The started flag keeps the visibility tracker from being registered twice.
        if (!listener.started) {
            ActivityVisibilityTracker activityTracker = listener.activityTracker;
            activityTracker.getClass();
            if (isApplication) {
                ((Application) appContext).registerActivityLifecycleCallbacks(activityTracker);
            }
            activityTracker.visibilityListener = listener;
            activityTracker.trackingEnabled = true;
            ActivityManager.RunningAppProcessInfo outState = new ActivityManager.RunningAppProcessInfo();
            // Reads this process's current importance to seed the foreground state before any
            // lifecycle callback arrives.
            ActivityManager.getMyMemoryState(outState);
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            activityTracker.inForeground = outState.importance == 100;
            listener.inForeground = activityTracker.inForeground;
            listener.started = true;
        }
    }
}
