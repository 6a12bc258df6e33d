package app.ads2;

import ad.config.AdConfig;
import ad.impl.AdPayload;
import ad.impl.CallbackAdapter;
import ad.player.PlayerType;
import app.core.ComponentRegistry;
import app.core.MediaCoordinator;
import app.core.MediaLoadListener;
import app.core.MediaManager;
import app.core.OptionCollection;
import app.device.LooperProvider;
import app.dispatch.ErrorCode;
import app.dispatch.IoError;
import app.log.LoadLogTask;
import app.log.LoadLogger;
import app.report.EventReportTask;
import app.report.EventReporter;
import app.request.RequestTracker;
import app.sdk.SdkConfig;
import app.timer.TimeProvider;
import app.timer.Timeout;
import outcome.OpResult;

import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

/**
 * Runs the ad load pipeline:
 * config lookup → player type selection → looper → load context → media load (full cache only) → callbacks.
 */
public final class AdLoader {

    public final SdkConfig config;
    public final ComponentRegistry registry;
    public final MediaManager policy;
    public final TimeProvider store;
    public final RequestTracker tracker;
    public final LooperProvider cache;
    public final EventReporter scheduler;
    public final LoadLogger signalSource;

    public AdLoader(SdkConfig config, ComponentRegistry registry, MediaManager policy,
             TimeProvider store, RequestTracker tracker,
             LooperProvider connectivityMonitor,
             EventReporter cacheEvictor, LoadLogger networkSource) {
        this.config = config;
        this.registry = registry;
        this.policy = policy;
        this.store = store;
        this.tracker = tracker;
        this.cache = connectivityMonitor;
        this.scheduler = cacheEvictor;
        this.signalSource = networkSource;
    }

    /**
     * Creates a new request token with a random id.
     */
    public DialogAction newRequestToken(String prefix) {
        // A fresh random id on every call, so two tokens never share an id.
        String id = java.util.UUID.randomUUID().toString();
        String sdkVer = config.sdkVersion;
        return new DialogAction(id, prefix);
    }

    /**
     * Executes the load pipeline for a single ad request.
     *
     * @param clickHandler  session holding the ad payload
     * @param requestId     id of this request
     * @param signalContext signal data resolved for the slot
     * @param format        requested ad format
     * @param callback      notified when the ad is ready
     * @param errorCallback notified on failure
     */
    public void loadAd(ClickHandler clickHandler, String requestId,
                 SignalContext signalContext, AdFormat2 format, LoadListener callback, ErrorListener errorCallback) {

        // Each early return below reports exactly one error and never calls the ready callback.
        AdPayload payload = clickHandler.adRequest;
        // A slot id with no config in the payload fails here, before any looper or collection is
        // created.
        AdConfig loadInstruction = AdPayload.resolveConfig(payload, signalContext.signal.slotId);
        if (loadInstruction == null) {
            errorCallback.onError(new IoError(ErrorCode.LOAD_AD_ERROR_FAIL_TO_GET_CONFIG_FROM_AD_TOKEN, null, null, null));
            return;
        }

        // Validate pre-flight and determine player type
        OpResult preflight = validatePreFlight(payload);

        if (!preflight.success) {
            errorCallback.onError(preflight.error);
            return;
        }

        // This cast is valid only because the failure case returned above; value is null on
        // failure.
        PlayerType contentType = (PlayerType) preflight.value;

        // Obtain a Looper for the player
        Looper playerLooper = cache.obtainLooper();
        if (playerLooper == null) {
            errorCallback.onError(new IoError(ErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_CREATE_FAILED_LOOPER_UNAVAILABLE, null, null, null));
            return;
        }

        // Build the option collection and register it
        HashMap assetLinks;
        OptionCollection state;
        // Creating the collection and registering its weak reference under one lock keeps the
        // registry from seeing a half-built entry.
        synchronized (policy) {
            state = new OptionCollection(assetLinks = policy.loader.prepare(payload.assetList));
            policy.collections.references.add(new WeakReference<>(state));
        }
        LoadContext loadContext = new LoadContext(
                clickHandler, requestId, signalContext, loadInstruction, format, state, contentType, playerLooper);

        // Event reporting and logging run on their own handlers, so they never delay the load
        // below.
        scheduler.handler.post(new EventReportTask(scheduler, loadContext));
        signalSource.handler.post(new LoadLogTask(signalSource, loadContext));

        // Full cache mode: load the media before reporting ready
        if (contentType == PlayerType.FULL_CACHE_PLAYER ||
                contentType == PlayerType.LEGACY_FULL_CACHE_PLAYER) {

            // Defaults to 10000 ms. It is replaced only when both movieSettings and its
            // loadTimeout are present.
            long loadTimeoutMs = 10000L;
            if (payload.movieSettings != null && payload.movieSettings.loadTimeout != null) {
                loadTimeoutMs = payload.movieSettings.loadTimeout.millis;
            }
            Timeout loadStateHandle = new Timeout(
                    store, loadTimeoutMs,
                    new CallbackAdapter(errorCallback, 3));
            // Arms the timeout; whichever finishes first, this or SignalCallback, reports the
            // result.
            loadStateHandle.handler.postDelayed(
                    new com.unity3d.services.banners.a_2(loadStateHandle, 10), loadStateHandle.delayMs);

            MediaLoadListener mediaCallback = new SignalCallback(
                    loadStateHandle, callback, loadContext, errorCallback);

            MediaCoordinator mediaCoordinator = (MediaCoordinator) assetLinks.get(payload.movieAssetKey);
            // Throws NullPointerException when the prepared assets have no entry for
            // movieAssetKey; no error callback is made.
            Objects.requireNonNull(mediaCoordinator);
            mediaCoordinator.load(mediaCallback);
        } else {
            // Other player types: report ready immediately
            callback.onReady(loadContext);
        }
    }

    /**
     * Determines the player implementation from the creative type and cache config.
     * Cases are the ordinals of the creative type enum.
     */
    private OpResult validatePreFlight(AdPayload payload) {
        // Switching on ordinal() means reordering the enum's constants changes this mapping.
        // Ordinal 0 and anything above 2 are rejected.
        switch (payload.creativeType.ordinal()) {
            case 1:
                // cacheType 2 is supported only for playerVersion 1; other versions fail as not
                // implemented.
                if (payload.cacheType == 2) {
                                        if (payload.playerVersion == 1) {
                            return new OpResult(true, null, PlayerType.LEGACY_PARTIAL_CACHE_PLAYER);
                        }
                                        return new OpResult(false,
                            new IoError(ErrorCode.FIVE_EXO_PLAYER_ERROR_PARTIAL_CACHE_PLAYER_NOT_IMPLEMENTED, null, null, null),
                            null);
                } else if (payload.cacheType == 1) {
                                        if (payload.playerVersion == 1) {
                            return new OpResult(true, null, PlayerType.LEGACY_FULL_CACHE_PLAYER);
                        }
                                        return new OpResult(true, null, PlayerType.FULL_CACHE_PLAYER);
                } else {
                                        // Any cacheType other than 1 or 2 streams.
                                        return new OpResult(true, null, PlayerType.STREAMING_PLAYER);
                }

            case 2:
                return new OpResult(true, null, PlayerType.NOT_MOVIE);

            default:
                return new OpResult(false,
                    new IoError(ErrorCode.LOAD_AD_ERROR_UNEXPECTED_CREATIVE_TYPE,
                    "CreativeType: " + payload.creativeType.code, null, null),
                    null);
        }
    }
}
