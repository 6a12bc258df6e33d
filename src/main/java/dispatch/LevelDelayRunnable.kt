/*
 * Holds four untyped arguments and a kind code, and when run, switches on kind to cast those
 * arguments to the types that branch expects and hand them to one callback. Most kinds only
 * forward the four values, sometimes reordered, to one static or companion method. The longer
 * branches do other work: they report an ad result to listeners, close an information view, pick
 * the first usable win ad from a list, schedule a transport event, pass work on to schedulers,
 * hand back thread results that a request map checks first, or run an app event prediction. The
 * caller must put each argument in the position and type its kind expects, because a wrong type
 * throws ClassCastException when run() executes. A null in a non-null cast also throws. Any kind
 * without its own branch, including 18 and values above 28, runs the else branch.
 */
package dispatch

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.util.Patterns
import android.view.ViewGroup
import android.widget.ImageView

import androidx.work.impl.WorkDatabase

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.b1_2
import com.applovin.impl.h2_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.y1_2
import com.applovin.impl.z1_2
import com.applovin.sdk.AppLovinAd
import com.belmevex.mytest.data.dict.DictWordApiMazii
import com.belmevex.mytest.data.theory.TheoryVocabObject
import com.belmevex.mytest.data.word.WordJSONObject
import com.belmevex.mytest.utils.other.TheoryVocabThread
import com.belmevex.mytest.utils.word.SvgFetchThread
import com.belmevex.mytest.utils.word.VerbTableThread
import com.facebook.internal.e0_2
import com.five_corp.ad.AdReportDialogActivity
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.C7_2
import com.inmobi.media.Mc
import com.inmobi.media.N4_2
import com.inmobi.media.Nc
import com.inmobi.media.f6_2
import com.inmobi.media.m6_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.maticoo.sdk.ad.utils.GpUtil
import com.maticoo.sdk.bean.AdBean
import com.tiktok.appevents.TTAppEvent
import com.tiktok.appevents.TTAppEventLogger

import java.io.File
import java.nio.charset.Charset
import java.util.Locale
import java.util.Objects

import org.json.JSONObject

import app.bridge2.e9_2

import A4.C_2
import A4.D_2
import A4.K_2
import A4.b_2
import A4.v_2
import A4.w_2

/**
 * Runs one of several deferred callbacks, chosen by [kind], with up to four captured arguments.
 */
class LevelDelayRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The owner supplies everything the report and its delivery need: owner.d gives
                // the value stored in the report, owner.e holds the listener list, and owner.b
                // holds the final target.
                val owner = first as K_2
                val now = owner.d.a()
                val format = third as N4.h_2
                val slot = second as N4.i_2
                val result = fourth as v_2
                // The report is built once and shared by every listener below. The value read from
                // owner.d goes into the fifth position, and the sixth position is fixed at 0L.
                val report = K4.b_2(null, slot, format, result, now, 0L, null, null)
                for (entry in owner.e.b.a() as ArrayList<*>) {
                    val listener = entry as b_2
                    // A listener is skipped when its set f contains the report's key report.d.a.a.
                    // Each other listener gets its own L4.f_2 wrapper, built from the shared
                    // report and that listener's a and b, and passed to its c.b.
                    if (listener.f.contains(report.d.a.a)) {
                        continue
                    }
                    val handler = L4.f_2(report, listener.a, listener.b)
                    listener.c.b(handler)
                }
                // The final target is notified only after every listener has been handled.
                // holder.b.get() may return null, and then the outcome is dropped with no error.
                val outcome = result.a()
                val holder = owner.b
                val target = holder.b.get() as z4.t_2?
                if (target != null) {
                    target.f(holder.a, outcome)
                }
            }
            1 -> {
                val view = first as B4.n_2
                val iconConfig = view.c
                // If the view has no information icon config, this throws NullPointerException
                // with this message before any URL is opened or any view is changed.
                Objects.requireNonNull(iconConfig, "informationIconConfig cannot be null")
                val url = fourth as String?
                if (url != null && Patterns.WEB_URL.matcher(url).matches()) {
                    val uri = Uri.parse(url)
                    androidx.browser.customtabs.r_2.i_2().a().a(second as AdReportDialogActivity?, uri)
                }
                val html = iconConfig.b.a
                val webView: n5.n_2?
                if (html != null) {
                    webView = n5.n_2(view.a)
                    // The custom WebViewClient is set only on API 26 and above. Older devices keep
                    // the default client.
                    if (Build.VERSION.SDK_INT >= 26) {
                        webView.setWebViewClient(com.five_corp.ad.internal.view.d_2())
                    }
                    // The HTML is encoded with the platform default charset, then Base64 with
                    // flags 0, and loadData decodes it because the encoding argument is "base64".
                    webView.loadData(Base64.encodeToString(html.toByteArray(Charset.defaultCharset()), 0), "text/html", "base64")
                    webView.setHorizontalScrollBarEnabled(false)
                    webView.setVerticalScrollBarEnabled(false)
                } else {
                    webView = null
                }
                val adController = view.f
                val container = adController.c
                // Only one of two paths runs: when there is an inline container, it is handed to
                // n5.j_2.b and gets the new web view; otherwise, when a fullscreen view v exists,
                // that view is closed. If both are null, neither runs.
                if (container != null) {
                    n5.j_2.b(container.b.a)
                    if (webView != null) {
                        container.addView(webView)
                    }
                } else if (adController.v != null) {
                    // The playback position is read before the fullscreen view is torn down. That
                    // value then goes to adController.b and, with t, into the posted D_2 task.
                    val currentPositionMs = adController.h.getCurrentPositionMs()
                    adController.b(currentPositionMs)
                    val fullscreen = adController.v
                    // getAndSet(true) makes sure the view removal and activity finish happen at
                    // most once, even if this path is reached again for the same fullscreen
                    // object.
                    if (!fullscreen.m.getAndSet(true)) {
                        fullscreen.g.removeAllViews()
                        fullscreen.k = null
                        fullscreen.l = null
                        fullscreen.a.finish()
                    }
                    // Clearing v keeps a later run from trying to close the same fullscreen view
                    // again.
                    adController.v = null
                    val time = adController.t
                    val handler = adController.o
                    handler.a.post(D_2(handler, currentPositionMs, time, 10))
                }
                (third as n5.i_2).a()
            }
            2 -> {
                val checker = first as I4.d_2
                val callback = fourth as I4.e_2
                var lastError: v_2? = null
                for (entry in second as ArrayList<*>) {
                    val winAd = entry as G4.e_2
                    // Win ads are tried in list order, and the first one that passes the check and
                    // yields a load target is loaded.
                    val candidate = winAd.a
                    val request = third as N4.m_2
                    val slot = request.b
                    val slotId = slot.a.b
                    val loadable = C_2.a(candidate, request.d)
                    val format = request.a
                    var checkResult: m5.f_2? = null
                    if (loadable && B4.a_2.a(candidate, slotId) != null) {
                        val adContent = B4.a_2.a(candidate, slotId)
                        if (adContent != null) {
                            val ordinal = format.ordinal
                            // Format ordinals 0 and 1 need adContent.b, ordinals 2 and 3 need
                            // adContent.c, and any other ordinal is never usable. For example,
                            // ordinal 2 with c null leaves checkResult null.
                            val available = if (ordinal != 0 && ordinal != 1) {
                                (ordinal == 2 || ordinal == 3) && adContent.c != null
                            } else {
                                adContent.b != null
                            }
                            if (available) {
                                checkResult = m5.f_2(true, null, winAd.a)
                            }
                        }
                    }
                    // A candidate that is not loadable, has no content for this slot, or fails the
                    // format test gets the NOT_LOADABLE error.
                    if (checkResult == null) {
                        val notLoadable = v_2(w_2.AD_CHECK_ERROR_LAST_FRESH_WIN_AD_NOT_LOADABLE, null, null, null)
                        checkResult = m5.f_2(false, notLoadable, null)
                    }
                    if (!checkResult.a) {
                        lastError = checkResult.b
                        continue
                    }
                    // If b.a returns null for a usable candidate, the loop records the
                    // EXCEED_NUM_MAX_LOAD error at the bottom and moves on to the next win ad.
                    val loadTarget = checker.b.a(checkResult.c as B4.a_2)
                    if (loadTarget != null) {
                        // The two I4.b_2 callbacks, built with codes 2 and 3, wrap the same
                        // checker and callback. They are passed as the last two arguments of the
                        // load.
                        val onSuccess = I4.b_2(checker, callback, 2)
                        val onFailure = I4.b_2(checker, callback, 3)
                        checker.a.b(loadTarget, null, slot, format, onSuccess, onFailure)
                        // Returning here stops the loop and skips the error report after it, so
                        // the callback's outcome depends on the load call.
                        return
                    }
                    lastError = v_2(w_2.AD_CHECK_ERROR_LAST_CACHED_WIN_AD_EXCEED_NUM_MAX_LOAD, null, null, null)
                }
                // Every pass through the loop either returns or sets lastError. So lastError is
                // null only when the win ad list is empty, and only then is LIST_EMPTY reported.
                if (lastError != null) {
                    checker.a(lastError, callback)
                } else {
                    checker.a(v_2(w_2.AD_CHECK_ERROR_WIN_AD_LIST_EMPTY, null, null, null), callback)
                }
            }
            3 -> {
                val transportContext = second as com.google.android.datatransport.runtime.r_2
                val callback = third as com.google.android.datatransport.n_2
                val event = fourth as com.google.android.datatransport.runtime.j_2?
                val scheduler = first as a6.a_2
                val logger = a6.a_2.f
                try {
                    // The backend is looked up by the name from transportContext.b(). If no
                    // backend has that name, the warning and the IllegalArgumentException both
                    // carry that name.
                    val backend = scheduler.c.get(transportContext.b())
                    if (backend == null) {
                        val message = "Transport backend '" + transportContext.b() + "' is not registered"
                        logger.warning(message)
                        callback.g(IllegalArgumentException(message))
                    } else {
                        // The backend's a turns the event into the one that is scheduled.
                        // callback.g(null) runs right after the task is handed to scheduler.e,
                        // without waiting on that task here.
                        val decoratedEvent = backend.a(event)
                        scheduler.e.a(B4.k_2(scheduler, transportContext, decoratedEvent, 3))
                        callback.g(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback.g(e)
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val schedulers = first as List<androidx.work.impl.u_2>
                // Each scheduler first gets second.a, and only after all of them does the same
                // list go to w_2.b with the configuration and database.
                for (scheduler in schedulers) {
                    scheduler.a((second as androidx.work.impl.model.v_2).a)
                }
                androidx.work.impl.w_2.b(third as androidx.work.c_2?, fourth as WorkDatabase?, schedulers)
            }
            // Kinds 5 through 17 only cast and forward. The four values keep their positions
            // except in kind 11, where the order becomes first, third, fourth, second.
            5 -> {
                val json = third as JSONObject?
                val text = fourth as String?
                C7_2.a(first as String?, second as C7_2?, json, text)
            }
            6 -> {
                val nc = third as Nc?
                val n4 = fourth as N4_2?
                Mc.b(first as com.inmobi.media.h_2?, second as AdConfig?, nc, n4)
            }
            7 -> {
                val text = third as String?
                val f6 = fourth as f6_2?
                m6_2.a(first as m6_2?, second as Context?, text, f6)
            }
            8 -> {
                val text = third as String?
                val json = fourth as JSONObject?
                InMobiSdk.a(first as Context?, second as SdkInitializationListener?, text, json)
            }
            9 -> b1_2.c(first as b1_2?, second as com.applovin.impl.adview.a_2?, third as Activity?, fourth as String?)
            10 -> com.applovin.impl.f_2.a(
                first as com.applovin.impl.f_2?, second as com.applovin.impl.f_2.b_2?, third as String?,
                fourth as String?
            )
            11 -> {
                val context = third as Context?
                val adView = first as h2_2?
                val group = second as ViewGroup?
                h2_2.c(adView, context, fourth as AppLovinFullscreenAdViewObserver?, group)
            }
            12 -> l2_2.r(
                first as AppLovinAdViewEventListener?, second as AppLovinAd?, third as AppLovinAdView?,
                fourth as AppLovinAdViewDisplayErrorCode?
            )
            13 -> MaxFullscreenAdImpl.j(
                first as MaxFullscreenAdImpl?, second as Activity?, third as Context?,
                fourth as com.applovin.impl.mediation.d_2.b_2?
            )
            14 -> MaxFullscreenAdImpl.c(first as MaxFullscreenAdImpl?, second as String?, third as String?, fourth as Activity?)
            15 -> com.applovin.impl.sdk.c_2.b(
                first as com.applovin.impl.sdk.c_2?, second as File?,
                third as com.applovin.impl.sdk.c_2.c_3?, fourth as com.applovin.impl.sdk.c_2.a_2?
            )
            16 -> {
                val view = third as ImageView?
                val uri = fourth as Uri?
                ImageViewUtils.d(first as com.applovin.impl.sdk.j_2?, second as String?, view, uri)
            }
            17 -> {
                val y1 = third as y1_2?
                z1_2.a(first as z1_2?, second as String?, y1, fourth as JSONObject?)
            }
            // 18, PracticeQuestionFragment's question page, is androidx.camera.core.c1_2.showPracticeQuestion.
            19 -> {
                // The request map stores the word expected for each request id. A result whose
                // word differs from that entry is dropped, and the entry stays in the map.
                val thread = first as TheoryVocabThread
                val requestMap = thread.requestMap
                val requestId = second as Int?
                val pendingWord = requestMap.get(requestId) as String?
                val word = third as String?
                if (pendingWord == null || pendingWord == word) {
                    requestMap.remove(requestId)
                    thread.listener.onResult(word, fourth as WordJSONObject.Datum?)
                }
            }
            20 -> {
                val thread = first as SvgFetchThread
                val requestMap = thread.requestMap
                val key = second as String?
                if (requestMap.get(key) == null || (requestMap.get(key) as String) == third as String?) {
                    requestMap.remove(key)
                    thread.listener.onResult(key, fourth as String?)
                }
            }
            21 -> {
                val thread = first as VerbTableThread
                val requestMap = thread.requestMap
                // Map values may be any of three word types. Each is compared by getWord against
                // third, and a mismatch returns at once, leaving the entry in place.
                val isDatum = requestMap.get(second) is WordJSONObject.Datum
                val word = third as String?
                if (isDatum) {
                    val datum = requestMap.get(second) as WordJSONObject.Datum?
                    if (datum == null || datum.getWord() != word) {
                        return
                    }
                } else if (requestMap.get(second) is TheoryVocabObject) {
                    val vocab = requestMap.get(second) as TheoryVocabObject?
                    if (vocab == null || vocab.getWord() != word) {
                        return
                    }
                } else if (requestMap.get(second) is DictWordApiMazii.WordDataMazii) {
                    val mazii = requestMap.get(second) as DictWordApiMazii.WordDataMazii?
                    if (mazii == null || mazii.getWord() != word) {
                        return
                    }
                }
                // A value of any other type, or a missing entry, gets no word check, so the result
                // is always delivered and the key removed.
                requestMap.remove(second)
                thread.listener.onResult(second, fourth as ArrayList<*>?)
            }
            // Kinds 22 to 27 forward to one method each, with the values in their given positions.
            22 -> {
                val keyset = third as com.google.crypto.tink.aead.r_2?
                GpUtil.c(first as Context?, second as String?, keyset, fourth as AdBean?)
            }
            23 -> {
                val json = third as JSONObject?
                TTAppEventLogger.h(first as TTAppEventLogger?, second as String?, json, fourth as TTAppEvent.TTAppEventType?)
            }
            24 -> {
                val vungleInternal = third as com.vungle.ads.internal.n_2
                com.vungle.ads.internal.n_2.a(first as Context, second as String, vungleInternal, fourth as kotlin.E_2)
            }
            25 -> {
                val downloadRequest = third as com.vungle.ads.internal.downloader.c_2
                com.vungle.ads.internal.load.c_2.b.a(
                    first as File, second as com.vungle.ads.internal.load.c_2.b, downloadRequest,
                    fourth as com.vungle.ads.internal.load.c_2
                )
            }
            26 -> com.vungle.ads.internal.load.e_2.b.b(
                first as File, second as File, third as com.vungle.ads.internal.model.b_2, fourth as File
            )
            27 -> {
                val downloadRequest = second as com.vungle.ads.internal.downloader.c_2
                com.vungle.ads.internal.load.e_2.b.a(
                    first as com.vungle.ads.internal.downloader.a_2.a_3, downloadRequest,
                    third as com.vungle.ads.internal.model.b_2, fourth as File
                )
            }
            28 -> {
                val viewData = first as JSONObject?
                val buttonText = second as String
                val predictor = third as j4.f_2
                val pathId = fourth as String?
                if (!s4.c_2.b(j4.f_2::class.java)) {
                    try {
                        try {
                            // The app name is lowercased with the default locale so that the text
                            // features built from it do not depend on its case.
                            val appName = e0_2.m(com.facebook.B_2.a()) as String
                            val lowerAppName = appName.lowercase(Locale.getDefault())
                            val dense = j4.a_2.a(lowerAppName, viewData)
                            val text = j4.a_2.c(buttonText, predictor.d, lowerAppName)
                            // Prediction runs only when j4.a_2.a returns a dense vector. One dense
                            // and one text input go in, and only the first prediction is used.
                            if (dense != null) {
                                val predictions = h4.d_2.f(
                                    h4.d_2.a_2.MTML_APP_EVENT_PREDICTION, arrayOf(dense),
                                    arrayOf(text)
                                )
                                if (predictions != null) {
                                    val predictedEvent = predictions[0]
                                    j4.b_2.a(pathId, predictedEvent)
                                    // Every prediction is recorded against pathId, but only a
                                    // prediction other than "other" goes on to j4.f_2.a_2.c with
                                    // the button text and dense vector.
                                    if (predictedEvent != "other") {
                                        j4.f_2.a_2.c(predictedEvent, buttonText, dense)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // prediction failures are ignored
                        }
                    } catch (t: Throwable) {
                        // The inner catch swallows every Exception, so only Throwables that are
                        // not Exceptions, such as Errors, reach this handler. It reports them to
                        // s4.c_2.a against j4.f_2.
                        s4.c_2.a(j4.f_2::class.java, t)
                    }
                }
            }
            else -> {
                val ad = first as p2.a_2
                val controller = second as com.chartboost.sdk.impl.h_2
                val location = third as String
                // Only a p2.b_2 ad gets an e9_2 wrapper carrying the ad as a ViewGroup along with
                // its banner width and height. Any other ad passes null in that position.
                val isBanner = ad is p2.b_2
                val bidResponse = fourth as String?
                val adLoader = controller.a
                if (isBanner) {
                    // The cast to ViewGroup throws if a p2.b_2 instance is not also a ViewGroup.
                    val group = ad as ViewGroup
                    val banner = ad as p2.b_2
                    val bannerWidth = banner.getBannerWidth()
                    val bannerHeight = banner.getBannerHeight()
                    adLoader.d(location, controller, bidResponse, e9_2(group, bannerWidth, bannerHeight))
                } else {
                    adLoader.d(location, controller, bidResponse, null)
                }
            }
        }
    }
}
