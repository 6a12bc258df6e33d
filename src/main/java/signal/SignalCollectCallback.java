package signal;

import app.ads2.AdFormat2;
import app.ads2.ClickHandler;
import app.ads2.SignalContext;
import app.ads2.SignalResultCallback;
import app.dispatch.ErrorCode;
import app.dispatch.IoError;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Continues a bid load once the signal of its slot is collected (dispatch.TaskRunner,
 * loadBidResponse). The ad would be loaded next; no ad server is reached from this build, so the
 * load is reported to the service as failed, with the session's ad.
 */
public final class SignalCollectCallback implements SignalResultCallback {
    public final SignalService service;
    public final ClickHandler session;
    public final SignalResponse source;
    public final AdFormat2 format;
    public final SignalHandle handle;
    public final Config config;

    public SignalCollectCallback(SignalService service, ClickHandler session, SignalResponse source,
                                 AdFormat2 format, SignalHandle handle, Config config) {
        this.service = service;
        this.session = session;
        this.source = source;
        this.format = format;
        this.handle = handle;
        this.config = config;
    }

    @Override
    public void onSignalReady(SignalContext result) {
        service.reportFailure(config,
                new IoError(ErrorCode.HTTP_URL_CONNECTION_CONNECT_FAIL,
                        "No ad server is reached from this build", null, null),
                session.adRequest, null, format);
    }
}
