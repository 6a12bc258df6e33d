/*
 * Sends ad requests by first collecting a signal on the SignalCollector's handler and then
 * reporting results to a ResultListener through the main-thread handler. scheduleWithTimeout wires
 * a MultiCallback for a ready signal and a RouteCallback for errors, and both post their follow-up
 * to mainHandler.
 */
package app.dispatch3;

import android.os.Handler;
import android.os.Looper;

import ad.impl.DispatchRunnable;
import app.ads2.AdFormat2;
import app.ads2.AdLoader;
import app.ads2.AdSessionRegistry;
import app.ads2.SignalCollector;
import app.ads2.DialogAction;
import app.ads2.SignalTask;
import app.dispatch.DispatchClient;
import app.dispatch.IoError;
import app.dispatch.ResponseParser;
import app.request.RequestModel;

public final class RequestDispatcher {
    public static final int DEFAULT_FLAG;
    public final AdSessionRegistry cache;
    public final DispatchClient client;
    public final AdLoader config;
    public final Handler mainHandler;
    public final ResponseParser parser;
    public final SignalCollector scheduler;

    static {
        DEFAULT_FLAG = 0;
        RequestDispatcher.class.toString();
    }

    public RequestDispatcher(AdLoader appConfig, AdSessionRegistry cacheManager, DispatchClient networkClient, ResponseParser responseParser, SignalCollector signalManager) {
        config = appConfig;
        cache = cacheManager;
        client = networkClient;
        parser = responseParser;
        scheduler = signalManager;
        // Bound to the main looper, so every runnable posted here runs on the UI thread whichever
        // thread posts it.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The error is posted as a DispatchRunnable in mode 1, so the listener hears about it later on
     * the main thread rather than inside this call.
     */
    public final void dispatchResult(IoError ioError, ResultListener resultListener) {
        mainHandler.post(new DispatchRunnable(this, ioError, resultListener, 1));
    }

    public final void scheduleWithTimeout(DialogAction signalInput, AdFormat2 adFormat, RequestModel onSignalResult, ResultListener resultListener) {
        MultiCallback callback = new MultiCallback(this, adFormat, onSignalResult, resultListener, 0);
        RouteCallback callback2 = new RouteCallback(this, resultListener, 0);
        SignalCollector signalCollector = scheduler;
        // The signal task runs on the collector's own handler with 10000 ms passed as its limit.
        // The MultiCallback handles a ready signal and the RouteCallback an error, and both are
        // built with kind 0.
        signalCollector.handler.post(new SignalTask(signalCollector, signalInput, 10000L, callback, callback2));
    }
}
