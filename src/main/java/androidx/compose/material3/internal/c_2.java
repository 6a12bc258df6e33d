package androidx.compose.material3.internal;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.belmevex.mytest.application.App;
import com.belmevex.mytest.application.LevelBackCallback;

/**
 * Lifecycle observers of the app's classes, told apart by kind (the build put them in this
 * package; they are app code, not part of Compose). Kind 2 is App's process lifecycle observer:
 * each time the app comes to the foreground it offers the app-open ad over the activity in front.
 */
public final class c_2 implements LifecycleEventObserver {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (kind != 2 || event != Lifecycle.Event.ON_START) return;
        App app = (App) target;
        // The activity in front is the one LevelBackCallback saw start last; before any activity
        // has started there is none, and showAppOpenAd then does nothing.
        Activity activity = app.lifecycleCallbacks instanceof LevelBackCallback
                ? ((LevelBackCallback) app.lifecycleCallbacks).currentActivity : null;
        app.showAppOpenAd(activity);
    }
}
