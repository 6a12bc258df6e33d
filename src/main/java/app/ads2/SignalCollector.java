/*
 * Holds the latest slot config and the queue of signal requests waiting for it, plus a dedicated
 * handler thread. A config change is not applied on the caller's thread: onConfigUpdated posts a
 * kind-5 task to the worker handler, which then works through the slot config accessors.
 */
package app.ads2;

import android.os.Handler;
import android.os.HandlerThread;

import app.ads3.AdIdProvider;
import app.core.ConfigUpdate;
import app.dispatch.TaskRunner;
import app.model.SyncConfig;
import app.signal.ConfigObserver;
import app.signal.SignalConfigProvider;
import app.storage.CommonUtils;
import app.timer.TimeProvider;

import java.util.ArrayList;

public final class SignalCollector implements ConfigObserver {

    public final TimeProvider adStore;
    public final AdIdProvider networkSource;
    public final SignalConfigProvider listener;
    public final long timeoutMs;
    public final Handler handler;

    public ArrayList<PendingSignal> pending;
    public SyncConfig currentSignal;

    public SignalCollector(TimeProvider adStore, AdIdProvider networkSource, SignalConfigProvider listener) {
        HandlerThread thread = CommonUtils.startHandlerThread("signal collector worker thread");
        this.adStore = adStore;
        this.networkSource = networkSource;
        this.listener = listener;
        // Delay before the first check of pending requests. SignalTask uses it when it queues a
        // request into an empty queue.
        this.timeoutMs = 1000L;
        this.handler = new Handler(thread.getLooper());
        this.pending = new ArrayList();
        this.currentSignal = null;
    }

    /** The hub (app.dispatch.TaskRunner kind 5) reads and sets currentSignal as slotConfig. */
    public final SyncConfig getSlotConfig() {
        return currentSignal;
    }

    public final void setSlotConfig(SyncConfig slotConfig) {
        this.currentSignal = slotConfig;
    }

    @Override
    public final void onConfigUpdated(ConfigUpdate tag) {
        this.handler.post(new TaskRunner(5, this, tag));
    }

}
