/*
 * Runs one deferred action, chosen by the integer kind, on three untyped arguments, so any code
 * that takes a Runnable can carry it. Kind 0 turns billing product details into stored prices and
 * per-plan sale lists, then asks MainActivity to refresh. Kinds 1 to 5 update dictionary and
 * search views, save a shared image, deliver kanji lookups and run rich-input work. Kinds 6 to 27
 * forward their arguments to methods of the Facebook login, ExoPlayer, Firebase Performance,
 * Remote Config, TikTok, Unity Ads and Vungle libraries, and every other kind drives a signal
 * dispatcher. The private extensions at the end exist only for kinds 6 and 7.
 */
package com.belmevex.mytest.activity

import app.ads2.LoadContext
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import android.webkit.ValueCallback
import app.callback2.SelectListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.belmevex.mytest.data.SalePercentObject
import com.belmevex.mytest.data.dict.DictWordApiMazii
import com.belmevex.mytest.fragment.dict.DictVocabularyFragment
import com.belmevex.mytest.fragment.practice.exam.QuickSearchView
import com.belmevex.mytest.utils.other.KanjiHelperThread
import com.belmevex.mytest.utils.other.ShareImageTask
import com.belmevex.mytest.view.rich_text.RichInput
import com.facebook.FacebookServiceException as E_2
import com.facebook.FacebookException as w_2
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.FacebookRequestError
import com.facebook.login.LoginClient
import com.facebook.login.LoginHandlerAccess
import com.facebook.login.LoginMethodHandler
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.tiktok.appevents.TTAppEventLogger
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.ui.VungleWebClient
import event.LoadEvent
import org.json.JSONObject
import signal.SignalDispatcher
import signal.SignalHandler
import stamp.EventStamp
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import com.belmevex.mytest.utils.AppHelpers

/**
 * Each kind expects fixed types in first, second and third, and the casts throw on a mismatch or
 * an unexpected null. Only the casts to nullable types, such as Bundle?, SelectListener?,
 * DictWordApiMazii? and PerfSession?, accept null.
 */
class ProductUiTask(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {

    /**
     * Runs on whatever thread executes this Runnable; the branches that touch views either expect
     * the UI thread or switch to it through runOnUiThread.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // first is the MainActivity to update; second and third are two ProductDetails
                // lists, for example subscriptions and in-app products, handled as one list.
                @Suppress("UNCHECKED_CAST")
                val activity = first as MainActivity
                // ArrayList copies second, so adding third's items below does not change the
                // caller's list.
                @Suppress("UNCHECKED_CAST") val subs = ArrayList(second as List<ProductDetails>)
                @Suppress("UNCHECKED_CAST") subs.addAll(third as List<ProductDetails>)
                // The combined list is stored on the activity before any prices are read, so it
                // also holds products that are skipped later.
                activity.pendingList = subs
                val sale1 = ArrayList<SalePercentObject>()
                val sale3 = ArrayList<SalePercentObject>()
                val sale6 = ArrayList<SalePercentObject>()
                val sale12 = ArrayList<SalePercentObject>()
                val saleLt = ArrayList<SalePercentObject>()

                for (product in subs) {
                    // A product with an empty id writes nothing, not even the currency.
                    if (product.productId.isEmpty()) continue

                    var currencyCode = ""
                    var fPrice = ""
                    // Defaults that stay in place when the product matches neither branch below.
                    var price = 0L
                    if (product.oneTimePurchaseOfferDetails != null && BillingClient.ProductType.INAPP == product.productType) {
                        currencyCode = product.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
                        fPrice = product.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                        // Prices are in micros, so a price of 1.99 is stored as 1990000.
                        price = product.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
                    } else if (product.subscriptionOfferDetails != null && product.subscriptionOfferDetails?.isNotEmpty() == true &&
                        BillingClient.ProductType.SUBS == product.productType) {
                        // Only the first subscription offer, and within it only the first pricing
                        // phase, supplies the currency and prices.
                        val offer = product.subscriptionOfferDetails!![0]
                        val phases = offer.pricingPhases.pricingPhaseList
                        // With no phases the defaults stay, and the product is skipped at the
                        // formatted-price check.
                        if (phases.isNotEmpty()) {
                            val phase = phases[0]

                            currencyCode = phase.priceCurrencyCode
                            fPrice = phase.formattedPrice
                            price = phase.priceAmountMicros
                        }
                    }

                    // Written for every product with an id, before the price check, so the saved
                    // currency is the last such product's code and may be an empty string.
                    activity.appHelper.sharedPreferences?.let {
                        AppHelpers.putString("currency", it, currencyCode)
                    }

                    // A product without a formatted price adds no price keys and no sale entry.
                    if (fPrice.isEmpty()) continue

                    // The five base plans save the formatted price under their own id and the
                    // micros under the id plus "_origin"; for example "mytest_jlpt_pre_3months" at
                    // 2.50 saves its formatted text and 2500000.
                    when (product.productId) {
                        "mytest_jlpt_pre_1month_auto" -> {
                            activity.appHelper.sharedPreferences?.let {
                                AppHelpers.putString("mytest_jlpt_pre_1month_auto", it, fPrice)
                            }
                            activity.appHelper.sharedPreferences?.let {
                                AppHelpers.putLong(it, "mytest_jlpt_pre_1month_auto_origin", price)
                            }
                        }
                        "mytest_jlpt_pre_3months" -> {
                            activity.appHelper.sharedPreferences?.let {
                                AppHelpers.putString("mytest_jlpt_pre_3months", it, fPrice)
                            }
                            activity.appHelper.sharedPreferences?.let {
                                AppHelpers.putLong(it, "mytest_jlpt_pre_3months_origin", price)
                            }
                        }
                        "mytest_jlpt_pre_6months" -> {
                            activity.appHelper.sharedPreferences?.let {
                                AppHelpers.putString("mytest_jlpt_pre_6months", it, fPrice)
                            }
                            activity.appHelper.sharedPreferences?.let {
                                AppHelpers.putLong(it, "mytest_jlpt_pre_6months_origin", price)
                            }
                        }
                        "mytest_jlpt_pre_1year" -> {
                            activity.appHelper.sharedPreferences?.let {
                                AppHelpers.putString("mytest_jlpt_pre_1year", it, fPrice)
                            }
                            activity.appHelper.sharedPreferences?.let {
                                AppHelpers.putLong(it, "mytest_jlpt_pre_1year_origin", price)
                            }
                        }

                        "mytest_jlpt_pre_lifetime" -> {
                            activity.appHelper.sharedPreferences?.let {
                                AppHelpers.putString("mytest_jlpt_pre_lifetime", it, fPrice)
                            }
                            activity.appHelper.sharedPreferences?.let {
                                AppHelpers.putLong(it, "mytest_jlpt_pre_lifetime_origin", price)
                            }
                        }
                        else -> {
                            // This id is checked before the general one-year prefix below. There,
                            // replace would leave "70_auto", toInt would fail, the percent would
                            // stay 0 and the entry would be dropped.
                            if (product.productId == "mytest_jlpt_pre_1year_sale70_auto") {
                                sale12.add(
                                    SalePercentObject(
                                        product.productId,
                                        70,
                                        fPrice,
                                        price
                                    )
                                )
                            } else if (product.productId.contains("mytest_jlpt_pre_1month_auto_sale")) {
                                // replace removes the prefix wherever it occurs.
                                // "mytest_jlpt_pre_1month_auto_sale50" leaves "50", so the product
                                // goes into sale1 with 50 percent.
                                val p = product.productId.replace("mytest_jlpt_pre_1month_auto_sale", "")
                                var percent = 0
                                try {
                                    percent = p.toInt()
                                } catch (_: NumberFormatException) { }
                                // A suffix that is not a number, or that parses to 0 or a negative
                                // value such as "-10", keeps the product out of every sale list.
                                if (percent > 0) {
                                    sale1.add(
                                        SalePercentObject(
                                            product.productId,
                                            percent,
                                            fPrice,
                                            price
                                        )
                                    )
                                }
                            } else if (product.productId.contains("mytest_jlpt_pre_3months_sale")) {
                                // Same parsing as the one-month case, for three-month sale ids;
                                // "mytest_jlpt_pre_3months_sale30" gives 30.
                                val p = product.productId.replace("mytest_jlpt_pre_3months_sale", "")
                                var percent = 0
                                try {
                                    percent = p.toInt()
                                } catch (_: NumberFormatException) { }
                                if (percent > 0) {
                                    sale3.add(
                                        SalePercentObject(
                                            product.productId,
                                            percent,
                                            fPrice,
                                            price
                                        )
                                    )
                                }
                            } else if (product.productId.contains("mytest_jlpt_pre_6months_sale")) {
                                // Same parsing for six-month sale ids.
                                val p = product.productId.replace("mytest_jlpt_pre_6months_sale", "")
                                var percent = 0
                                try {
                                    percent = p.toInt()
                                } catch (_: NumberFormatException) { }
                                if (percent > 0) {
                                    sale6.add(
                                        SalePercentObject(
                                            product.productId,
                                            percent,
                                            fPrice,
                                            price
                                        )
                                    )
                                }
                            } else if (product.productId.contains("mytest_jlpt_pre_1year_sale")) {
                                // Same parsing for one-year sale ids; its entries share sale12
                                // with the fixed 70 percent product above.
                                val p = product.productId.replace("mytest_jlpt_pre_1year_sale", "")
                                var percent = 0
                                try {
                                    percent = p.toInt()
                                } catch (_: NumberFormatException) { }
                                if (percent > 0) {
                                    sale12.add(
                                        SalePercentObject(
                                            product.productId,
                                            percent,
                                            fPrice,
                                            price
                                        )
                                    )
                                }
                            } else if (product.productId.contains("mytest_jlpt_pre_lifetime_sale")) {
                                // Same parsing for lifetime sale ids.
                                val p = product.productId.replace("mytest_jlpt_pre_lifetime_sale", "")
                                var percent = 0
                                try {
                                    percent = p.toInt()
                                } catch (_: NumberFormatException) { }
                                if (percent > 0) {
                                    saleLt.add(
                                        SalePercentObject(
                                            product.productId,
                                            percent,
                                            fPrice,
                                            price
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                // Each bucket is saved as JSON under its own key, or as an empty string when no
                // product fell into it. All five keys are written on every run.
                activity.appHelper.saveStringPreference(
                    "mytest_jlpt_pre_1month_auto_sale%d", if (sale1.isEmpty()) "" else AppHelpers.toJson(sale1)
                )
                activity.appHelper.saveStringPreference(
                    "mytest_jlpt_pre_3months_sale%d", if (sale3.isEmpty()) "" else AppHelpers.toJson(sale3)
                )
                activity.appHelper.saveStringPreference(
                    "mytest_jlpt_pre_6months_sale%d", if (sale6.isEmpty()) "" else AppHelpers.toJson(sale6)
                )
                activity.appHelper.saveStringPreference(
                    "mytest_jlpt_pre_1year_sale%d", if (sale12.isEmpty()) "" else AppHelpers.toJson(sale12)
                )
                activity.appHelper.saveStringPreference(
                    "mytest_jlpt_pre_lifetime_sale%d", if (saleLt.isEmpty()) "" else AppHelpers.toJson(saleLt)
                )
                // When the upgrade fragment exists, the refresh runs on the UI thread right away.
                // Otherwise a different MainActivityTask kind is posted two seconds later.
                // Handler() binds to the looper of the thread running this task, so that thread
                // needs one.
                if (activity.upgradeFragment != null) {
                    activity.runOnUiThread(MainActivityTask(activity, 1))
                } else {
                    Handler().postDelayed(MainActivityTask(activity, 2), 2000)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (first as DictVocabularyFragment).searchAdapter.apply {
                    conjugations.put(third as Int, second as List<Any>)
                    // Notifying only that position refreshes the one changed row after its list
                    // has been stored.
                    notifyItemChanged(third)
                }
            }
            2 -> {
                (first as QuickSearchView).apply {
                    // The loading bar is hidden whether or not a word came back; a null result
                    // shows nothing.
                    loadingBar.visibility = View.GONE
                    (second as DictWordApiMazii?)?.let { showWordResult(it, third as String) }
                }
            }
            3 -> {
                // first is the share task, second the file name and third the bitmap to write.
                @Suppress("NAME_SHADOWING") val first = first as ShareImageTask
                @Suppress("NAME_SHADOWING") val second = second as String
                @Suppress("NAME_SHADOWING") val third = third as Bitmap

                // If external storage is not mounted, nothing is written and neither callback
                // runs.
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    if (!filePath.exists()) filePath.mkdirs()
                    val fileName = second
                    // A file with the same name in the Pictures directory is replaced, because
                    // FileOutputStream truncates an existing file.
                    val imageFile = File(filePath, fileName)
                    var fOut: FileOutputStream? = null
                    var saved = false
                    try {
                        // FileNotFoundException is a subclass of IOException, so a file that
                        // cannot be opened also ends in the catch below with saved false.
                        fOut = FileOutputStream(imageFile)
                        // JPEG at quality 100; compress returns false when the bitmap cannot be
                        // encoded, which also blocks the callback.
                        saved = third.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                        fOut.flush()
                    } catch (_: IOException) { saved = false } finally {
                        try {
                            // A failed close clears saved even when compress succeeded, since the
                            // data may not have been fully written.
                            fOut?.close()
                        } catch (_: IOException) { saved = false }
                    }
                    // Runs on the UI thread of the task's activity; forActivityResult chooses
                    // between returning the file with getMedia and sharing it.
                    if (saved) first.activity.runOnUiThread(
                        Runnable { if (first.forActivityResult) first.getMedia(imageFile) else first.shareImage(imageFile) }
                    )
                }
            }
            4 -> {
                (first as KanjiHelperThread).apply {
                    // third holds the looked-up kanji, its hanViet and its meaning. The result is
                    // delivered only if nothing is pending under this key or the pending entry
                    // equals the kanji. Otherwise it is dropped and the pending entry is left in
                    // place.
                    val result = third as Array<*>
                    if (pending[second as Int] == null || pending[second] == result[0]) {
                        pending.remove(second as Int)
                        listener.onResult(second, result[1] as String?, result[2] as String?)
                    }
                }
            }
            5 -> {
                // Forwards the instance, the string and the optional listener to the static
                // RichInput.execDeferred.
                RichInput.execDeferred(first as RichInput, second as String, third as SelectListener?)
            }
            6 -> {
                (first as CustomTabLoginMethodHandler).apply {
                    // The code exchange must finish before completion is reported. If it throws a
                    // FacebookException, the second call is skipped and the handler reports that
                    // exception with null values instead.
                    try {
                        k(second as LoginClient.Request, third as Bundle?)
                        // The Bundle given here is the third passed in, not the value that k
                        // returns.
                        s(second as LoginClient.Request, third as Bundle?, null)
                    } catch (ex: w_2) {
                        s(second as LoginClient.Request, null, ex)
                    }
                }
            }
            7 -> {
                (first as NativeAppLoginMethodHandler).apply {
                    // Same order as kind 6, but success and failure go to different handler
                    // methods.
                    try {
                        k(second as LoginClient.Request, third as Bundle?)
                        v(second as LoginClient.Request, third as Bundle?)
                    } catch (ex: E_2) {
                        // The error code is an Int and is passed as its decimal string, so code 4
                        // arrives as "4".
                        s(second as LoginClient.Request, ex.b.d, ex.b.a(), ex.b.b.toString())
                    } catch (ex: w_2) {
                        // A plain FacebookException has no request error, so only its message is
                        // passed and the error type and code are null.
                        s(second as LoginClient.Request, null, ex.message, null)
                    }
                }
            }
            8 -> {
                (first as com.google.android.exoplayer2.audio.k_2.a_2).apply {
                    // Passes second and third to B on first's b field.
                    b.B(second as com.google.android.exoplayer2.I_2, third as com.google.android.exoplayer2.decoder.k_2)
                }
            }
            9 -> {
                // Here first supplies the values a and b, and second is the object whose method is
                // called, the reverse of most other kinds.
                first as com.google.android.exoplayer2.drm.h_2.a_2
                second as com.google.android.exoplayer2.drm.h_2

                // The Exception from third is passed after the two fields read from first.
                second.S(first.a, first.b, third as Exception)
            }
            10 -> {
                first as com.google.android.exoplayer2.source.D_2.a_2
                second as com.google.android.exoplayer2.source.D_2

                // Same pattern as kind 9: second receives first's a and b plus the object in
                // third.
                second.D(first.a, first.b, third as com.google.android.exoplayer2.source.x_2)
            }
            11 -> {
                (first as com.google.android.exoplayer2.video.o_2.a_2).apply {
                    // Same shape as kind 8, but calls p on first's b field.
                    b.p(second as com.google.android.exoplayer2.I_2, third as com.google.android.exoplayer2.decoder.k_2)
                }
            }
            12 -> {
                val sessionManager = first as SessionManager

                // Passes the manager, the Context and a PerfSession that may be null to the static
                // SessionManager.b.
                SessionManager.b(sessionManager, second as Context, third as PerfSession?)
            }
            13 -> {
                val transport = first as com.google.firebase.perf.transport.f_2
                // Kinds 13, 14 and 15 each start a fresh builder and set a single value on it,
                // each kind through a different setter and argument type, then hand the builder
                // and third to the transport's d.
                val metricBuilder = com.google.firebase.perf.v1.s_2.n()
                metricBuilder.h(second as com.google.firebase.perf.v1.m_2)
                transport.d(metricBuilder, third as com.google.firebase.perf.v1.g_2)
            }
            14 -> {
                val transport = first as com.google.firebase.perf.transport.f_2
                val metricBuilder = com.google.firebase.perf.v1.s_2.n()
                // Same steps as kind 13 with a different setter and argument type.
                metricBuilder.k(second as com.google.firebase.perf.v1.x_2)
                transport.d(metricBuilder, third as com.google.firebase.perf.v1.g_2)
            }
            15 -> {
                val transport = first as com.google.firebase.perf.transport.f_2
                val metricBuilder = com.google.firebase.perf.v1.s_2.n()
                // Same steps again, with a third setter and argument type.
                metricBuilder.j(second as com.google.firebase.perf.v1.q_2)
                transport.d(metricBuilder, third as com.google.firebase.perf.v1.g_2)
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val consumer = first as BiConsumer<String, com.google.firebase.remoteconfig.internal.ConfigContainer>
                // Calls the consumer with the string key and the config container, in that order.
                consumer.accept(second as String, third as com.google.firebase.remoteconfig.internal.ConfigContainer)
            }
            17 -> {
                // Passes the string and the two JSON objects to the static TTAppEventLogger.i,
                // keeping the order of first, second and third.
                TTAppEventLogger.i(
                    first as String,
                    second as JSONObject,
                    third as JSONObject
                )
            }
            18 -> {
                // The load state, the Unity Ads load error and its message string go to the static
                // LoadOperationState.b.
                LoadOperationState.b(first as LoadOperationState, second as UnityAds.UnityAdsLoadError, third as String)
            }
            19 -> {
                // The initialization listener, the error and its message string go to
                // SdkProperties.a.
                SdkProperties.a(first as IUnityAdsInitializationListener, second as UnityAds.UnityAdsInitializationError, third as String)
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = third as ValueCallback<String>
                // The callback is cast unchecked to ValueCallback<String>; a callback for a
                // different type fails only when it is called, not here.
                WebView.a(first as WebView, second as String, callback)
            }
            21 -> {
                // Passes the error value, the string and third to the static o_2.c.
                com.vungle.ads.o_2.c(first as Sdk.SDKError.b_2, second as String, third as com.vungle.ads.internal.util.j_2)
            }
            22 -> {
                // Passes the three objects to the static b_2.a in the order first, second, third.
                com.vungle.ads.internal.downloader.b_2.a(
                    first as com.vungle.ads.internal.downloader.b_2,
                    second as com.vungle.ads.internal.downloader.c_2,
                    third as com.vungle.ads.internal.downloader.a_2
                )
            }
            23 -> {
                // Same shape, with first as c_2 and the downloader types in second and third.
                com.vungle.ads.internal.load.`c_2$b`.b(
                    first as com.vungle.ads.internal.load.c_2,
                    second as com.vungle.ads.internal.downloader.c_2,
                    third as com.vungle.ads.internal.downloader.a_2.a_3
                )
            }
            24 -> {
                // Same shape, with first as d_2.
                com.vungle.ads.internal.load.`d_2$a`.b(
                    first as com.vungle.ads.internal.load.d_2,
                    second as com.vungle.ads.internal.model.m_2,
                    third as com.vungle.ads.internal.network.f_2
                )
            }
            25 -> {
                // Passes the instance and two strings to the static g_2.b.
                com.vungle.ads.internal.network.g_2.b(first as com.vungle.ads.internal.network.g_2, second as String, third as String)
            }
            26 -> {
                // Here second is the WebView and third a string.
                VungleWebClient.d(first as VungleWebClient, second as android.webkit.WebView, third as String)
            }
            27 -> {
                // The argument order differs from kind 26: second is a Handler and third the
                // WebView.
                VungleWebClient.c(first as VungleWebClient, second as Handler, third as android.webkit.WebView)
            }
            else -> {
                (first as SignalDispatcher).apply {
                    (second as SignalHandler).handle(third as LoadContext)
                    // Every kind not matched above lands here, including negative values. The
                    // event is sent only after handle returns, so an exception from the handler
                    // means no event is sent. Its time comes from the dispatcher's clock.
                    sink.send(LoadEvent(third, 5, EventStamp(1, 1, 1, clock.now()), 0L, 0.0))
                }
            }
        }
    }
}

// Kinds 6 and 7 are the Facebook login handlers' completion lambdas, written with the R8 names of
// their members: k = processCodeExchange, s = onComplete (custom tab) or handleResultError (native
// app), v = handleResultOk; an E_2's b is its request error, with d = error type, a() = message and
// b = error code. The protected steps are reached through LoginHandlerAccess.
private fun LoginMethodHandler.k(request: LoginClient.Request, values: Bundle?): Bundle? =
    LoginHandlerAccess.processCodeExchange(this, request, values)

/**
 * Unlike the other helpers here, this one calls onComplete on the handler itself.
 */
private fun CustomTabLoginMethodHandler.s(request: LoginClient.Request, values: Bundle?, error: w_2?) =
    onComplete(request, values, error)

/**
 * Passes the handler, request and values to LoginHandlerAccess without changing them.
 */
private fun NativeAppLoginMethodHandler.v(request: LoginClient.Request, values: Bundle?) =
    LoginHandlerAccess.handleResultOk(this, request, values)

/**
 * Forwards all four values unchanged; kind 7 fills error type and code only from a
 * FacebookServiceException.
 */
private fun NativeAppLoginMethodHandler.s(request: LoginClient.Request, error: String?, message: String?, code: String?) =
    LoginHandlerAccess.handleResultError(this, request, error, message, code)

/**
 * Read anew on each use; nothing is cached.
 */
private val E_2.b: FacebookRequestError
    get() = requestError

private val FacebookRequestError.d: String?
    get() = errorType

private fun FacebookRequestError.a(): String? = errorMessage

/**
 * An Int here, which kind 7 turns into a String before passing it on.
 */
private val FacebookRequestError.b: Int
    get() = errorCode
