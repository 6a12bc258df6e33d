package adcore;

import ad.impl.MultiCallback;
import app.ads2.LoadConfig;
import app.dispatch.DispatchClient;
import app.dispatch.ErrorCode;
import app.dispatch.IoError;
import app.dispatch3.RouteCallback;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Sends one ad load request (dispatch.TaskRunner kind 0 runs it on its own thread). No ad server
 * is reached from this build, so the request always ends in errorCallback; responseCallback, which
 * would take the server's answer, is never called.
 */
public final class DispatchTask implements Runnable {
    public final DispatchClient client;
    public final LoadConfig config;
    public final RouteCallback errorCallback;
    public final MultiCallback responseCallback;

    public DispatchTask(DispatchClient client, LoadConfig config, RouteCallback errorCallback,
                        MultiCallback responseCallback) {
        this.client = client;
        this.config = config;
        this.errorCallback = errorCallback;
        this.responseCallback = responseCallback;
    }

    @Override
    public void run() {
        errorCallback.onError(new IoError(ErrorCode.HTTP_URL_CONNECTION_CONNECT_FAIL,
                "No ad server is reached from this build", null, null));
    }
}
