/*
 * Runnable that does one of two jobs, chosen by which constructor set kind. Kind 0 resolves a
 * signal request against the collector's current slot config. If no option label matches the slot
 * id, the request is queued as pending with an absolute expiry, and a delayed check is scheduled
 * when the queue was empty. A match whose option is inactive is reported as an error, and an
 * active match goes to the success callback. Any other kind forwards its stored arguments to a
 * static call on the stored view object.
 */
package app.ads2;

import app.ads3.AdInfo;
import app.dispatch.ErrorCode;
import app.dispatch.IoError;
import app.dispatch2.TaskRunner;
import app.model.DisplayOptions;
import app.model.SyncConfig;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.h2_2;

import java.util.Iterator;

public final class SignalTask implements Runnable {

    /**
     * The fields are typed Object because the two constructors store unrelated types in them; run
     * casts them back according to kind.
     */
    public final Object collector;
    public final Object input;
    public final long timeoutMs;
    public final Object callback;
    public final Object errorCallback;
    public final int kind;


    public SignalTask(SignalCollector collector,
                      DialogAction input,
                      long timeoutMs,
                      SignalResultCallback callback,
                      SignalErrorCallback errorCallback) {
        kind = 0;
        this.collector = collector;
        this.input = input;
        this.timeoutMs = timeoutMs;
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    public SignalTask(h2_2 adView,
                             Context context,
                             ViewGroup container,
                             AppLovinFullscreenAdViewObserver observer,
                             long timeoutMs) {
        kind = 1;
        this.collector = adView;
        this.input = context;
        this.callback = container;
        this.errorCallback = observer;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SignalCollector signalCollector = (SignalCollector) collector;
                        // Ad info is read on every run, even when the request ends up queued.
                        AdInfo state = signalCollector.networkSource.getAdInfo();
        SyncConfig tag = signalCollector.currentSignal;
        DialogAction inputSignal = (DialogAction) input;
        SignalContext context = null;

        // With no config yet, context stays null and the request is queued instead of failing.
        if (tag != null) {
            Iterator it = tag.tags.iterator();

            while (it.hasNext()) {
                DisplayOptions s = (DisplayOptions) it.next();

                // The first option whose label equals the signal's slot id wins; later duplicates
                // are ignored.
                if (s.label.equals(inputSignal.slotId)) {
                    context = new SignalContext(inputSignal, signalCollector.currentSignal, s, state);
                    break;
                }
            }
        }

        SignalResultCallback useCallback = (SignalResultCallback) callback;
        SignalErrorCallback useErrorCallback = (SignalErrorCallback) errorCallback;

        if (context == null) {
                            // Schedule a check of pending requests when the first one is queued
                            if (signalCollector.pending.isEmpty()) {
                                signalCollector.handler.postDelayed(new TaskRunner(signalCollector, 3), signalCollector.timeoutMs);
                    }

            // The expiry is absolute. For example, a 1000 ms timeout requested at clock time 5000
            // is stored as 6000.
            signalCollector.pending.add(new PendingSignal(inputSignal,
                                        System.currentTimeMillis() + this.timeoutMs,
                                        useCallback,
                                        useErrorCallback));

                } else if (!context.collectorInfo.isActive) {
            useErrorCallback.onError(new IoError(ErrorCode.LOAD_AD_ERROR_SIGNAL_COLLECT_NOT_DELIVERABLE_SLOT, null, null, null));
                } else {
            useCallback.onSignalReady(context);
        }
                break;

            default:
                h2_2.g((h2_2) collector, (Context) input, (ViewGroup) callback, (AppLovinFullscreenAdViewObserver) errorCallback, timeoutMs);
        }
    }
}
