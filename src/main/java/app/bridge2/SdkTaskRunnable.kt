/*
 * Runs either an ad callback or the SDK start sequence, chosen by an integer type. Types 0, 1 and
 * 2 deliver onAdShown, onAdLoaded and onAdClicked; the setup constructor fixes type 3, which
 * collects identity and then starts the SDK core under its lock. The four stored fields are
 * untyped and are cast back in run, so each constructor's argument order must match those casts.
 */
package app.bridge2

import android.util.Log
import com.chartboost.sdk.impl.L_2
import com.chartboost.sdk.impl.n_2
import java.util.concurrent.atomic.AtomicReference
import p2.Ad
import q2.AdListener2
import q2.InitListener
import events.CacheError
import events.CacheEvent
import events.ClickError
import events.ClickEvent
import events.ShowError
import events.ShowEvent
import events.ShownResult
import events.StartError

internal class SdkTaskRunnable private constructor(
    private val type: Int,
    private val subject: Any?,
    private val callbackOrAppId: Any?,
    private val resultOrSignature: Any?,
    private val ownerOrInitListener: Any?,
) :
    Runnable {

    constructor(
        ad: Ad?, listener: AdListener2?, location: String?, result: ShownResult?, owner: n_2?, type: Int,
    ) : this(type, ad, listener, result, owner)

    /**
     * Type 3 reaches the else branch in run, which rebuilds a SetupTask from these four values.
     */
    constructor(
        setup: Setup, id: String, signature: String, initListener: InitListener,
    ) : this(3, setup, id, signature, initListener)


    private class SetupTask(
        private val setup: Setup,
        private val appId: String,
        private val appSignature: String,
        private val initListener: InitListener
    ) : Runnable {
        override fun run() {
            try {
                // Blocks the current thread for 100 ms before touching the session.
                Thread.sleep(100)
                with(setup.session) {
                    // Identity info is initialised only when missing, and the identity is fetched
                    // only while the holder is still empty, so repeat runs skip both steps.
                    if (identityInfo == null) {
                        initIdentityInfo()
                    }
                    if (identityHolder.value.get() == null) {
                        fetchIdentity(context)
                    }
                }

            } catch (e: Exception) {
                // Identity failures are only logged, and startup continues below.
                Log.d("ChartboostApi", "startIdentity error $e")
            }
            L_2.b.a(setup.context)

            // Locking on sdkCore serialises concurrent starts, so the started check and flag
            // update cannot interleave.
            synchronized(setup.sdkCore) {
                try {
                    val defaultHandler: Thread.UncaughtExceptionHandler? =
                        Thread.getDefaultUncaughtExceptionHandler()
                    // Each run installs a new CrashHandler built around whatever default handler
                    // was present before.
                    Thread.setDefaultUncaughtExceptionHandler(CrashHandler(defaultHandler))
                    with(setup.sdkCore) {
                        // The init listener is added before the started check, so it is registered
                        // on every run, repeats included.
                        r.add(AtomicReference(initListener))
                        // s is set to true below, so only the first run to get here performs the
                        // start.
                        if (s) {
                            // Already started, nothing more to do
                        } else {
                            if (h.d > 1) {
                                q = false
                            }
                            s = true
                            e()
                            // When p is true, b gets null and d runs; otherwise a receives the app
                            // id and signature, the only place those two values are used.
                            if (p) {
                                b(null)
                                p = true
                                d()
                            } else {
                                a(appId, appSignature)
                            }
                            // Warns only when no coppa value comes back and p is false.
                            if (d.a("coppa") == null && !p)
                                Log.w(
                                    SdkConstants.TAG,
                                    "COPPA is not set. If this app is child directed, please use ´addDataUseConsent(android.content.Context, com.chartboost.sdk.Privacy.model.COPPA)´ to set the correct value."
                                )

                        }
                    }
                } catch (e: Exception) {
                    Logs.error(
                        SdkConstants.TAG,
                        "Cannot initialize Chartboost sdk due to internal error $e"
                    )
                    // Any exception in the start block is logged and passed to b as an INTERNAL
                    // StartError.
                    setup.sdkCore.b(
                        StartError(
                            StartError.StartErrorType.INTERNAL,
                            e
                        )
                    )
                }
            }
        }
    }

    /**
     * The result is cast to ShowError, CacheError or ClickError for state 0, 1 or 2, so it must be
     * null or of that type, or a ClassCastException is thrown. Other states do nothing.
     */
    private fun startRunnable(
        ad: Ad?, listener: AdListener2?, view: ShownResult?, owner: n_2?, state: Int,
    ) = object : Runnable {
        override fun run() {
            when (state) {
                0 -> {
                    ad?.also { target ->
                        listener?.also { callback ->
                            callback.onAdShown(ShowEvent(target), view as ShowError?)
                        } ?: run {
                            "Callback missing for ${n_2.b(target)} on onAdShown"
                        }
                    }
                }
                1 -> {
                    ad?.also { target ->
                        listener?.also { callback ->
                            callback.onAdLoaded(CacheEvent(target), view as CacheError?)
                        } ?: run {
                            "Callback missing for ${n_2.b(target)} on onAdLoaded"
                        }
                    }
                }
                2 -> {
                    ad?.also { target ->
                        listener?.also { callback ->
                            callback.onAdClicked(ClickEvent(target), view as ClickError?)
                        } ?: run {
                            "Callback missing for ${n_2.b(target)} on onAdClicked"
                        }
                    }
                }

            }
        }
    }

    /**
     * Types 0 to 2 run the callback at once on the current thread; any other type is treated as
     * setup, so its slots must hold a Setup, two Strings and an InitListener.
     */
    override fun run() {
        when (type) {
            0 -> startRunnable(subject as Ad?, callbackOrAppId as AdListener2?, resultOrSignature as ShownResult?, ownerOrInitListener as n_2?, type).run()
            1 -> startRunnable(subject as Ad?, callbackOrAppId as AdListener2?, resultOrSignature as ShownResult?, ownerOrInitListener as n_2?, type).run()
            2 -> startRunnable(subject as Ad?, callbackOrAppId as AdListener2?, resultOrSignature as ShownResult?, ownerOrInitListener as n_2?, type).run()
            else -> return SetupTask(
                subject as Setup,
                callbackOrAppId as String,
                resultOrSignature as String,
                ownerOrInitListener as InitListener,
            ).run()
        }
    }
}
