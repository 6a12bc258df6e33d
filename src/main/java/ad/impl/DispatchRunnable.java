/*
 * Carries one deferred call as an integer kind plus three untyped slots (target, argument, extra),
 * so many different three-argument callbacks can be posted through a single Runnable class. When
 * it runs, run() switches on kind, casts the slots to the types that branch expects and passes
 * them to one listener method or static helper. Kind 6 delegates to notifyExecuted, which waits on
 * a future and then notifies work listeners under a shared lock, and kind 1 may start one refetch
 * before reporting an error. The casts happen only at run time, so slots that do not match their
 * kind fail with ClassCastException when the runnable executes, not when it is built.
 */
package ad.impl;

import app.cache.CacheEntry;
import app.model.SyncConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import app.dispatch.FetchJob;
import app.dispatch.IoError;
import app.dispatch.ResponseParser;
import app.dispatch3.RequestDispatcher;
import app.dispatch3.ResultListener;
import app.signal.ResultCode;
import app.ui.UpdateListener;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.work.impl.c0_2;
import androidx.work.impl.model.q0_2;
import androidx.work.Logger;

import com.applovin.impl.b1_2;
import com.applovin.impl.b8_2;
import com.applovin.impl.g5_2;
import com.applovin.impl.j4_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.r0_2;
import com.applovin.impl.t4_2;
import com.applovin.impl.u4_2;
import com.applovin.impl.v0_2;
import com.applovin.impl.v3_2;
import com.applovin.impl.y1_2;
import com.applovin.impl.z1_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinPostbackListener;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.E0_2;
import com.inmobi.media.Lb_2;
import com.inmobi.media.N7_2;
import com.inmobi.media.Qb_2;
import com.inmobi.media.T7_2;
import com.inmobi.media.V1_2;
import com.inmobi.media.b2;
import com.inmobi.media.ea_2;
import com.inmobi.media.h6_2;
import com.inmobi.media.hd;
import com.inmobi.media.rc;
import com.inmobi.media.uc;
import com.inmobi.media.w5_2;
import com.inmobi.media.ya_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run(): values 0 to 28 have their own case, and any other value, negative
     * ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * The meaning of target, argument and extra depends entirely on kind; each branch documents
     * its own casts.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * The constructor takes kind last, unlike the field order, so callers pass the three slots
     * first.
     */
    public DispatchRunnable(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Expects target to be the s_2 manager, argument the completion future and extra the finished
     * c0_2 work, as posted for kind 6.
     */
    private final void notifyExecuted() {
        androidx.work.impl.s_2 workManager = (androidx.work.impl.s_2) target;
        androidx.work.impl.utils.futures.a_2 future = (androidx.work.impl.utils.futures.c_2) argument;
        c0_2 work = (c0_2) extra;
        String tag = androidx.work.impl.s_2.l;
        workManager.getClass();
        // Starts as true so that an interrupted or failed future still reports reschedule = true
        // to the listeners.
        boolean reschedule = true;
        try {
            if (false) throw (java.util.concurrent.ExecutionException) null;
            // get() blocks the thread running this runnable until the future completes.
            reschedule = ((Boolean) future.get()).booleanValue();
        } catch (InterruptedException | ExecutionException e) {}
        // Holding workManager.k makes the lookup, the conditional b call and the listener loop one
        // step relative to other code that locks k.
        synchronized (workManager.k) {
            androidx.work.impl.model.v_2 spec = q0_2.a(work.d);
            String workSpecId = spec.a;
            // Compares by reference, so b is called only when the entry under this id is still
            // this exact work object.
            if (workManager.d(workSpecId) == work) {
                workManager.b(workSpecId);
            }
            Logger.get().debug(androidx.work.impl.s_2.l, workManager.getClass().getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
            // Every listener in j is told the same spec and reschedule flag, in iteration order,
            // while the lock is still held.
            for (androidx.work.impl.f_2 listener : workManager.j) {
                listener.c(spec, reschedule);
            }
        }
    }

    @Override
    public final void run() {
        // kind selects which deferred callback this runnable delivers
        switch (this.kind) {
            // Target is the AdLoadContext, argument a PlacementRequest and extra the
            // UpdateListener to refresh.
            case 0: {
                AdLoadContext context = (AdLoadContext) target;
                context.getClass();
                String placement = ((PlacementRequest) argument).placementId;
                // A null placement id skips the adConfig update, but refresh() still runs in both
                // cases.
                if (placement != null) {
                    context.adConfig.d(placement);
                }
                UpdateListener listener = (UpdateListener) extra;
                listener.refresh();
                return;
            }
            // Target is the dispatcher whose parser holds the cached entry, argument the error,
            // and extra the listener that receives it.
            case 1: {
                RequestDispatcher dispatcher = (RequestDispatcher) target;
                IoError error = (IoError) argument;
                ResultListener listener = (ResultListener) extra;
                ResponseParser cache = dispatcher.parser;
                boolean shouldRetry = false;
                // On NO_AD, start one refetch once the configured interval (default 30 min) has passed
                if (error.getStatus() == ResultCode.NO_AD) {
                    long now = System.currentTimeMillis();
                    // Checking and setting refreshing under cache.lock lets only one of several
                    // concurrent NO_AD callbacks win the refetch.
                    synchronized (cache.lock) {
                        CacheEntry entry = cache.entry;
                        SyncConfig config = entry.config;
                        // config.createdAt is used as the interval in milliseconds; with a null
                        // config, 1,800,000 ms applies. For example, fetchedAt 40 minutes ago
                        // gives 2,400,000 ≥ 1,800,000, so a refetch starts, while 20 minutes ago
                        // gives 1,200,000 and none does.
                        long checkInterval = config != null ? config.createdAt : 1800000L;
                        if (!cache.refreshing && now - entry.fetchedAt >= checkInterval) {
                            // refreshing is only set here, never cleared, so later NO_AD errors
                            // skip the refetch while it stays true.
                            cache.refreshing = true;
                            shouldRetry = true;
                        }
                    }
                    if (shouldRetry) {
                        // The FetchJob is sent after the lock is released, so the client send
                        // never runs while holding cache.lock.
                        cache.client.send(new FetchJob(cache.context, cache.loader, cache.listener, cache.adParams, cache.adConfig, 4, cache));
                    }
                }
                // The listener gets the original error whether or not a refetch was started,
                // including for non-NO_AD statuses.
                listener.onResponse(error);
                return;
            }
            // Forwards the input format and its decoder reuse evaluation to outer.b.u.
            case 2: {
                androidx.media3.exoplayer.audio.k_2.a_2 outer = (androidx.media3.exoplayer.audio.k_2.a_2) target;
                outer.getClass();
                int sdkInt = Util.SDK_INT;
                outer.b.u((androidx.media3.common.Format) argument, (androidx.media3.exoplayer.DecoderReuseEvaluation) extra);
                return;
            }
            case 3: {
                // Here argument is the DRM listener and extra the exception; the window index and
                // media period id come from the dispatcher in target.
                androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher owner = (androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher) target;
                int what = owner.windowIndex;
                Object arg = argument;
                Object arg2 = extra;
                ((androidx.media3.exoplayer.drm.DrmSessionEventListener) arg).onDrmSessionManagerError(what, owner.mediaPeriodId, (Exception) arg2);
                return;
            }
            case 4: {
                // Same layout as kind 3: argument is the media source listener and extra the
                // MediaLoadData for the format change.
                MediaSourceEventListener.EventDispatcher owner = (MediaSourceEventListener.EventDispatcher) target;
                int what = owner.windowIndex;
                Object arg = argument;
                Object arg2 = extra;
                ((MediaSourceEventListener) arg).onDownstreamFormatChanged(what, owner.mediaPeriodId, (MediaLoadData) arg2);
                return;
            }
            // Video counterpart of kind 2, forwarding the format and decoder reuse evaluation to
            // outer.b.C.
            case 5: {
                androidx.media3.exoplayer.video.u_2.a_2 outer = (androidx.media3.exoplayer.video.u_2.a_2) target;
                outer.getClass();
                int sdkInt = Util.SDK_INT;
                outer.b.C((androidx.media3.common.Format) argument, (androidx.media3.exoplayer.DecoderReuseEvaluation) extra);
                return;
            }
            // Work completion path; see notifyExecuted for the lock and reschedule handling.
            case 6: {
                notifyExecuted();
                return;
            }
            // In this case and most of those below, the three slots are handed unchanged to one
            // static helper in the order target, argument, extra.
            case 7: {
                Continuation continuation = (Continuation) argument;
                SuspendFunction suspend = (SuspendFunction) extra;
                E0_2.a((E0_2) target, continuation, suspend);
                return;
            }
            // Target is a String and argument a Map, passed with the Qb_2 callback to Lb_2.c.
            case 8: {
                String text = (String) target;
                Map map = (Map) argument;
                Qb_2 callback = (Qb_2) extra;
                Lb_2.c(text, map, callback);
                return;
            }
            case 9: {
                N7_2 instance = (N7_2) target;
                T7_2 param = (T7_2) argument;
                ViewGroup container = (ViewGroup) extra;
                N7_2.a(instance, param, container);
                return;
            }
            case 10: {
                // Target is cast to V1_2 even though the helper is declared on b2.
                b2 response = (b2) argument;
                Handler handler = (Handler) extra;
                b2.a((V1_2) target, response, handler);
                return;
            }
            case 11: {
                ea_2 instance = (ea_2) target;
                h6_2 param = (h6_2) argument;
                JSONObject json = (JSONObject) extra;
                ea_2.a(instance, param, json);
                return;
            }
            case 12: {
                AdConfig.WebAssetCacheConfig config = (AdConfig.WebAssetCacheConfig) target;
                hd task = (hd) argument;
                Context context = (Context) extra;
                hd.a(config, task, context);
                return;
            }
            case 13: {
                E0_2 callback = (E0_2) target;
                rc handler = (rc) argument;
                // extra carries the request status passed with the callback and handler to rc.a.
                InMobiAdRequestStatus status = (InMobiAdRequestStatus) extra;
                rc.a(callback, handler, status);
                return;
            }
            case 14: {
                InMobiUnifiedIdInterface listener = (InMobiUnifiedIdInterface) target;
                JSONObject json = (JSONObject) argument;
                // extra is a java.lang.Error, not an Exception, passed to uc.b with the listener
                // and JSON.
                Error error = (Error) extra;
                uc.b(listener, json, error);
                return;
            }
            case 15: {
                w5_2 instance = (w5_2) target;
                ya_2 handler = (ya_2) argument;
                Context context = (Context) extra;
                w5_2.a(instance, handler, context);
                return;
            }
            case 16: {
                com.applovin.impl.adview.a_2 viewer = (com.applovin.impl.adview.a_2) target;
                String text = (String) argument;
                String extraText = (String) extra;
                com.applovin.impl.adview.a_2.m(viewer, text, extraText);
                return;
            }
            // Kinds 17 and 18 both target b1_2 with a customtabs session; 17 passes a single ad to
            // a and 18 a list to b.
            case 17: {
                b1_2 instance = (b1_2) target;
                com.applovin.impl.sdk.ad.b_2 ad = (com.applovin.impl.sdk.ad.b_2) argument;
                androidx.browser.customtabs.y_2 session = (androidx.browser.customtabs.y_2) extra;
                b1_2.a(instance, ad, session);
                return;
            }
            case 18: {
                b1_2 instance = (b1_2) target;
                List adList = (List) argument;
                androidx.browser.customtabs.y_2 session = (androidx.browser.customtabs.y_2) extra;
                b1_2.b(instance, adList, session);
                return;
            }
            case 19: {
                b8_2 instance = (b8_2) target;
                com.applovin.impl.sdk.network.e_2 response = (com.applovin.impl.sdk.network.e_2) argument;
                AppLovinPostbackListener listener = (AppLovinPostbackListener) extra;
                b8_2.e(instance, response, listener);
                return;
            }
            // Target g5_2, argument u4_2 and extra the t4_2.a_2 listener, passed to g5_2.e.
            case 20: {
                g5_2 instance = (g5_2) target;
                u4_2 event = (u4_2) argument;
                t4_2.a_2 listener = (t4_2.a_2) extra;
                g5_2.e(instance, event, listener);
                return;
            }
            // Passes the pool, an Executor and a j4_2.b_2 listener to j4_2.d.
            case 21: {
                j4_2 pool = (j4_2) target;
                Executor executor = (Executor) argument;
                j4_2.b_2 listener = (j4_2.b_2) extra;
                j4_2.d(pool, executor, listener);
                return;
            }
            case 22: {
                MaxAdReviewListener listener = (MaxAdReviewListener) target;
                String text = (String) argument;
                MaxAd ad = (MaxAd) extra;
                l2_2.B(listener, text, ad);
                return;
            }
            case 23: {
                MaxAdViewImpl instance = (MaxAdViewImpl) target;
                com.applovin.impl.mediation.ads.a_2.a_3 error = (com.applovin.impl.mediation.ads.a_2.a_3) argument;
                com.applovin.impl.mediation.d_2.b_2 event = (com.applovin.impl.mediation.d_2.b_2) extra;
                MaxAdViewImpl.b(instance, error, event);
                return;
            }
            case 24: {
                MaxFullscreenAdImpl.b_2 wrapper = (MaxFullscreenAdImpl.b_2) target;
                String error = (String) argument;
                MaxError event = (MaxError) extra;
                MaxFullscreenAdImpl.b_2.a(wrapper, error, event);
                return;
            }
            // Like kind 19, passes a network result and a postback listener to a static e helper,
            // here on network.b_2.
            case 25: {
                com.applovin.impl.sdk.network.b_2 instance = (com.applovin.impl.sdk.network.b_2) target;
                com.applovin.impl.sdk.network.d_2 result = (com.applovin.impl.sdk.network.d_2) argument;
                AppLovinPostbackListener listener = (AppLovinPostbackListener) extra;
                com.applovin.impl.sdk.network.b_2.e(instance, result, listener);
                return;
            }
            case 26: {
                v0_2 instance = (v0_2) target;
                r0_2 ad = (r0_2) argument;
                Activity activity = (Activity) extra;
                v0_2.b(instance, ad, activity);
                return;
            }
            // Kinds 27 and 28 both target v3_2: 27 passes a view and list to b, and 28 a String
            // and a Runnable to c.
            case 27: {
                v3_2 instance = (v3_2) target;
                View view = (View) argument;
                List adList = (List) extra;
                v3_2.b(instance, view, adList);
                return;
            }
            case 28: {
                v3_2 instance = (v3_2) target;
                String ad = (String) argument;
                Runnable callback = (Runnable) extra;
                v3_2.c(instance, ad, callback);
                return;
            }
            // Every kind outside 0 to 28 arrives here, so the slots must then hold a z1_2, a y1_2
            // and a List.
            default: {
                z1_2 instance = (z1_2) target;
                y1_2 content = (y1_2) argument;
                List children = (List) extra;
                z1_2.b(instance, content, children);
                return;
            }
        }
    }
}
