package app.signal;

import android.content.Context;
import android.os.Handler;

/**
 * What an ad product is built with: the context, the ad config and the main handler.
 */
public final class SignalContext {
    public final Context context;
    public final Object config;
    public final Handler mainHandler;

    public SignalContext(Context context, Object config, Handler mainHandler) {
        this.context = context;
        this.config = config;
        this.mainHandler = mainHandler;
    }
}
