package app.signal;

import android.content.Context;
import app.ads2.LoadContext;

/**
 * Ad product built from a loaded ad signal.
 */
public final class SignalRewarded {
    public final Context context;
    public final Object config;
    public final LoadContext loadContext;
    public final SoundController controllerProvider = new SoundController();

    public final ListenerHolder listenerHolder = new ListenerHolder();

    public SignalRewarded(Context context, Object config, LoadContext loadContext) {
        this.context = context;
        this.config = config;
        this.loadContext = loadContext;
    }
}
