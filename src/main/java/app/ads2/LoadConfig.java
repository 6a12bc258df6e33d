/*
 * Immutable bundle of an ad format, a resolved signal context, a request model and a timeout. The
 * constructor takes the timeout last, unlike the field order.
 */
package app.ads2;

import app.request.RequestModel;

public final class LoadConfig {

    public final AdFormat2 format;
    public final long timeout;
    public final SignalContext context;
    public final RequestModel model;

    public LoadConfig(AdFormat2 format, SignalContext context, RequestModel model, long timeout) {
        this.format = format;
        this.context = context;
        this.model = model;
        this.timeout = timeout;
    }

}
