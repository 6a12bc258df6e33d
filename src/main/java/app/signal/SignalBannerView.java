package app.signal;

import android.content.Context;
import app.ads2.LoadContext;

/**
 * Ad product built from a loaded ad signal.
 */
public final class SignalBannerView {
    public final Context context;
    public final Object config;
    public final LoadContext loadContext;
    public final SoundController controllerProvider = new SoundController();

    public Object eventListener;

    public void setEventListener(Object eventListener) {
        this.eventListener = eventListener;
    }

    public SignalBannerView(Context context, Object config, LoadContext loadContext) {
        this.context = context;
        this.config = config;
        this.loadContext = loadContext;
    }
}
