package com.google.firebase.remoteconfig.internal;

import app.ads2.AdFormat2;
import app.ads2.SignalErrorCallback;
import app.dispatch.IoError;
import bid.BidPayload;
import app.ads2.DialogAction;
import signal.Config;
import signal.SignalService;

/**
 * An app lambda group that R8 placed in this package (not a Firebase class). Kind 1 is the
 * signal error callback of a bid load (dispatch.TaskRunner): the error is reported with the parsed
 * ad and its token.
 */
public final class g_2 implements SignalErrorCallback {
    public final SignalService service;
    public final BidPayload bidPayload;
    public final DialogAction token;
    public final AdFormat2 format;
    public final Config config;
    public final int kind;

    public g_2(SignalService service, BidPayload bidPayload, DialogAction token, AdFormat2 format,
            Config config, int kind) {
        this.service = service;
        this.bidPayload = bidPayload;
        this.token = token;
        this.format = format;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void onError(IoError error) {
        service.reportFailure(config, error, bidPayload.ad, token, format);
    }
}
