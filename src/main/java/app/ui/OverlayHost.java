package app.ui;

import android.os.Handler;

/**
 * The view over a player. Player events are posted to handler and run there, one hook each.
 */
public abstract class OverlayHost {
    public final Handler handler;

    public OverlayHost(Handler handler) {
        this.handler = handler;
    }

    public abstract void onLoadStart();

    public abstract void onPrepared();

    public abstract void onPlay();

    public abstract void onPause();

    public abstract void onBufferingStart();

    public abstract void onBufferingEnd();

    public abstract void onComplete();
}
