/*
 * Packs many unrelated deferred calls into one Runnable. The constructor stores an integer action
 * code, an untyped target and an untyped argument, and run() switches on the code. Each branch
 * casts target and data to the types it expects and makes one call. A caller must pair every code
 * with matching target and data types, because a mismatch only shows up as a ClassCastException
 * when the task runs.
 */
package com.google.android.exoplayer2.audio

import android.content.Context
import android.media.AudioTrack
import android.view.View
import android.webkit.WebView
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.maticoo.sdk.core.AbstractAdsManager
import com.maticoo.sdk.utils.event.Event
import com.maticoo.sdk.utils.event.EventReportManager
import com.maticoo.sdk.videocache.ProxyCacheException
import com.maticoo.sdk.videocache.preload.PreloadHelper
import com.maticoo.sdk.videocache.preload.PreloadTaskRunnable
import com.tiktok.appevents.TTAppEventLogger
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.vungle.ads.J0_2
import com.vungle.ads.internal.ui.VungleWebClient
import channel.ChannelManager
import safety.Safe
import app.tasks.IndexedTask
import text.TextRenderer

/**
 * run() reads nothing but the three constructor values, so each execution of the same instance
 * repeats the same call.
 */
class s_2(
    val action: Int,
    val target: Any?,
    val data: Any?
): Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val player = target as AudioTrack
                val counterWrapper = data as com.google.android.exoplayer2.util.h_2
                // release is reached only if flush returns normally, but the finally block runs
                // either way, so the counter work and the shared count update happen even when
                // flush or release throws.
                try {
                    player.flush()
                    player.release()
                } finally {
                    // This call runs outside the lock, before the shared count is touched.
                    counterWrapper.e()
                    // t_2.f0 and t_2.e0 are changed here only while holding t_2.d0, so the
                    // decrement and the zero check act as one step; for example, with f0 at 1 this
                    // task drops it to 0 and shuts e0 down.
                    synchronized(t_2.d0) {
                        t_2.f0--
                        if (t_2.f0 == 0) {
                            t_2.e0.shutdown()
                            // Clearing the field after shutdown leaves the next reader of t_2.e0
                            // with null rather than the instance that was just shut down.
                            t_2.e0 = null
                        }
                    }
                }
            }

            1 -> {
                // The bytes are taken from target first and then handed to data's a(); both calls
                // run on whichever thread executes this task.
                val bytes = (target as com.google.android.exoplayer2.util.I_2).c()
                (data as com.google.android.exoplayer2.upstream.u_2).a(bytes)
            }

            // Codes 2, 3 and 4 share one target type, and each forwards data to a different method
            // of its b field: r, a and f respectively.
            2 -> {
                val dispatcher = target as com.google.android.exoplayer2.video.o_2.a_2
                dispatcher.b.r(data as com.google.android.exoplayer2.video.p_2)
            }

            3 -> {
                val dispatcher = target as com.google.android.exoplayer2.video.o_2.a_2
                dispatcher.b.a(data as String)
            }

            4 -> {
                val dispatcher = target as com.google.android.exoplayer2.video.o_2.a_2
                dispatcher.b.f(data as Exception)
            }

            5 -> {
                val configStore = target as com.google.firebase.perf.config.d_2
                // The cast is nullable, so a null data skips the step instead of throwing.
                val context = data as Context?
                if (configStore.a == null && context != null) {
                    configStore.a = context.getSharedPreferences(
                        "FirebasePerfSharedPrefs",
                        Context.MODE_PRIVATE
                    )
                }
            }

            6 -> {
                val appStartTrace = target as AppStartTrace
                val builder = data as com.google.firebase.perf.v1.x_2.b_2
                // The builder is only built when the task runs, so anything set on it before then
                // ends up in the metric, which is sent with FOREGROUND_BACKGROUND as the process
                // state.
                val metric = builder.build()
                appStartTrace.b.c(metric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }

            // Codes 7 through 16 pass target and data to a static method of target's own class,
            // with target as the first argument.
            7 -> {
                val abstractAdsManager = target as AbstractAdsManager
                AbstractAdsManager.a(abstractAdsManager, data as View)
            }

            8 -> {
                val eventReportManager = target as EventReportManager
                EventReportManager.a(eventReportManager, data as Event)
            }

            9 -> {
                val preloadHelper = target as PreloadHelper
                PreloadHelper.a(preloadHelper, data as String)
            }

            10 -> {
                val preloadTaskRunnable = target as PreloadTaskRunnable
                PreloadTaskRunnable.a(preloadTaskRunnable, data as ProxyCacheException)
            }

            11 -> {
                val ttAdEventLogger = target as TTAppEventLogger
                TTAppEventLogger.a(ttAdEventLogger, data as List<*>)
            }

            12 -> {
                val ttAdEventLogger = target as TTAppEventLogger
                TTAppEventLogger.d(ttAdEventLogger, data as TTAppEventLogger.FlushReason);
            }

            13 -> {
                val biddingBaseManager = target as BiddingBaseManager
                BiddingBaseManager.a(biddingBaseManager, data as BiddingSignals)
            }

            14 -> {
                val biddingBaseManager = target as BiddingBaseManager
                BiddingBaseManager.b(biddingBaseManager, data as String)
            }

            15 -> {
                val showOperationState = target as ShowOperationState
                ShowOperationState.b(showOperationState, data as String)
            }

            16 -> {
                val showOperationState = target as ShowOperationState
                ShowOperationState.d(showOperationState, data as UnityAds.UnityAdsShowCompletionState)
            }

            // Codes 17 through 24 follow the same pattern for classes in the com.vungle.ads
            // packages.
            17 -> {
                val payload = data as J0_2
                com.vungle.ads.internal.c_2.a.e(target as com.vungle.ads.internal.c_2, payload)
            }

            18 -> {
                val adPresenter = target as com.vungle.ads.internal.n_2
                com.vungle.ads.internal.n_2.c(adPresenter, data as J0_2)
            }

            19 -> {
                val baseAd = target as com.vungle.ads.E_2
                com.vungle.ads.internal.o_2.a(baseAd, data as kotlin.E_2<*>)
            }

            20 -> {
                val adLoadTask = target as com.vungle.ads.internal.load.d_2
                com.vungle.ads.internal.load.d_2.a.a(adLoadTask, data as Throwable)
            }

            21 -> {
                val networkClient = target as com.vungle.ads.internal.network.g_2
                com.vungle.ads.internal.network.g_2.a(networkClient, data as String)
            }

            22 -> {
                val platformInfo = target as com.vungle.ads.internal.platform.a_2
                com.vungle.ads.internal.platform.a_2.a(platformInfo, data as androidx.core.util.e_2<*>)
            }

            23 -> {
                val sessionTracker = target as com.vungle.ads.internal.session.a_2
                com.vungle.ads.internal.session.a_2.c(sessionTracker, data as String)
            }

            24 -> {
                val vungleWebClient = target as VungleWebClient
                VungleWebClient.a(vungleWebClient, data as WebView)
            }

            25 -> {
                val broadcastTask = data as com.vungle.ads.internal.util.a_2
                // From code 25 onward, target is a Context or a String passed as the first
                // argument, rather than the object whose method is called.
                com.vungle.ads.internal.util.a_2.a(target as Context, broadcastTask)
            }

            26 -> {
                // The cast only checks that data is a Function2, because generic argument types
                // are erased; a function built for other types fails later, inside g_2.b.
                @Suppress("UNCHECKED_CAST")
                val broadcastTask = data as kotlin.jvm.functions.Function2<Any?, Any?, Any?>
                com.vungle.ads.internal.util.g_2.b(target as String, broadcastTask)
            }

            27 -> {
                @Suppress("UNCHECKED_CAST")
                val broadcastTask = data as kotlin.jvm.functions.Function1<Any?, Any?>
                com.vungle.ads.internal.util.g_2.a(target as String, broadcastTask)
            }

            28 -> {
                val channelManager = target as ChannelManager
                val broadcastTask = data as IndexedTask
                // Nothing happens while Safe reports ChannelManager disabled; otherwise any
                // Throwable from processing is recorded through Safe and does not escape run().
                if (!Safe.isDisabled(ChannelManager::class.java)) {
                    try {
                        // Processing works on a copy of pending taken at this moment, so later
                        // changes to channelManager.pending do not alter the list handed to
                        // process().
                        val updatedIndices = ArrayList(channelManager.pending)
                        channelManager.process(updatedIndices, broadcastTask)
                    } catch (th: Throwable) {
                        Safe.recordError(ChannelManager::class.java, th)
                    }
                    return
                }
                return
            }

            else -> {
                // Any code outside 0 to 28, including negative codes, lands here and draws data as
                // text, using target as the font string and an empty float array.
                val fontString = target as String
                val text = data as String
                TextRenderer.Companion.draw(fontString, text, FloatArray(0))
            }
        }
    }
}
