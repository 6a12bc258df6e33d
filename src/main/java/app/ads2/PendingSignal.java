/*
 * A queued signal request waiting for slot config. It holds the signal, its absolute expiry time
 * in milliseconds, and the success and error callbacks to notify.
 */
package app.ads2;

public final class PendingSignal {

    public final DialogAction signal;
    public final long timeout;
    public final SignalResultCallback callback;
    public final SignalErrorCallback errorCallback;

    public PendingSignal(DialogAction signal,
                          long timeout,
                          SignalResultCallback callback,
                          SignalErrorCallback errorCallback) {
        this.signal = signal;
        this.timeout = timeout;
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

}
