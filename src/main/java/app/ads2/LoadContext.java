/*
 * Carries everything one ad load has resolved: the session, request id, signal context, config,
 * format, option collection, player type and looper. The payload is read from the session at
 * construction. A media state tracker is built over the same option collection, so the two share
 * that state.
 */
package app.ads2;

import ad.config.AdConfig;
import ad.impl.AdPayload;
import ad.player.PlayerType;
import app.core.MediaStateTracker;
import app.core.OptionCollection;

import android.os.Looper;

public final class LoadContext {

    public final ClickHandler session;
    public final AdPayload payload;
    public final String requestId;
    public final SignalContext signalContext;
    public final AdConfig loadInfo;
    public final Looper looper;
    public final PlayerType contentType;
    public final AdFormat2 format;
    public final MediaStateTracker tracker;
    public final OptionCollection state;
    /**
     * The only mutable field; the constructor sets it to zero.
     */
    public long startTime;

    public LoadContext(ClickHandler session, String requestId,
                    SignalContext signalContext, AdConfig loadInfo,
                    AdFormat2 format, OptionCollection state,
                    PlayerType contentType, Looper looper) {
        this.session = session;
        this.payload = session.adRequest;
        this.requestId = requestId;
        this.signalContext = signalContext;
        this.loadInfo = loadInfo;
        this.format = format;
        this.state = state;
        this.tracker = new MediaStateTracker(state);
        this.contentType = contentType;
        this.looper = looper;
        this.startTime = 0L;
    }

    /** The ad request of the session, read as request by app.dispatch.TaskRunner kind 0. */
    public AdPayload getRequest() {
        return payload;
    }

}
