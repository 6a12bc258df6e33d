/*
 * Routes several unrelated callbacks through one class. execute hands a kanji to a listener,
 * onConsentInfoUpdateSuccess starts the consent form, and onReady wraps a loaded ad and wires it
 * into a mediation adapter. The kind fixed at construction selects the branch in execute and
 * onReady, while onConsentInfoUpdateSuccess ignores it. target and source are untyped, and each
 * branch casts them to the types it expects, so whoever creates an instance must pair kind with
 * matching objects or the casts fail at runtime. No state is kept beyond the three constructor
 * values.
 */
package app.theory

import androidx.camera.core.impl.L_2
import app.adevents.InterstitialCallbackBridge
import app.adevents.InterstitialListenerBridge
import app.adevents.RewardedCallbackBridge
import app.adevents.RewardedListenerBridge
import app.ads2.LoadContext
import app.ads2.LoadListener
import app.callback2.Command
import app.consent.ConsentFormCallback
import listener.FlashcardListener
import listener.KanjiItemListener
import app.signal.SignalBannerView
import app.signal.SignalContext
import app.signal.SignalInterstitial
import app.signal.SignalListener
import app.signal.SignalNative
import app.signal.SignalRewarded
import com.chartboost.sdk.impl.M_2
import com.belmevex.mytest.activity.ProductUiTask
import com.belmevex.mytest.activity.SplashCallback
import com.belmevex.mytest.activity.SplashScreenActivity
import com.belmevex.mytest.data.theory.TheoryKanjiObject
import com.google.ads.mediation.line.c_2
import com.google.ads.mediation.line.g_2
import com.google.ads.mediation.line.l_2
import com.google.ads.mediation.line.p_2
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.Gson

/**
 * Multi-purpose callback whose behaviour is selected by [kind];
 * [target] and [source] hold the objects the selected branch works on.
 */
class CallbackDispatcher(
    /** Selects which branch of a callback runs. */
    val kind: Int,

    val target: Any?,

    val source: Any?
) : Command, ConsentInformation.OnConsentInfoUpdateSuccessListener, M_2.b_2, L_2.b_2, SignalListener, LoadListener {

    /**
     * Hands the kanji in [source] to the listener in [target]:
     * kind 0 passes it as JSON, any other kind passes the object itself.
     */
    override fun execute() {
        // Only 0 takes the flashcard path; every other value, negatives included, takes the
        // kanji-selection path.
        when (kind) {
            0 -> {
                // A null target skips the branch without touching source; otherwise source must be
                // a non-null TheoryKanjiObject.
                val listener = target as FlashcardListener?
                if (listener != null) {
                    val gson = Gson()
                    val kanji = source as TheoryKanjiObject
                    // The listener receives the object's full Gson JSON along with its id, with 0
                    // as the first argument.
                    val json = gson.toJson(kanji)
                    listener.onFlashcard(0, kanji.id, json)
                }
            }
            else -> {
                // Because of the safe call, source is cast only when target is non-null.
                val listener = target as KanjiItemListener?
                listener?.onKanjiSelected(source as TheoryKanjiObject)
            }
        }
    }

    /** Shows the consent form, if one is required, once consent info is updated. */
    override fun onConsentInfoUpdateSuccess() {
        // source is the SplashCallback to notify and target is the activity that hosts the form.
        val callback = ConsentFormCallback(source as SplashCallback)
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(target as SplashScreenActivity, callback)
    }

    /**
     * Builds the ad object for the loaded ad and hands it to the mediation adapter
     * held in [source].
     */
    override fun onReady(anyMap: LoadContext) {
        // 5 builds a banner, 6 defers to a UI task, 7 builds a native ad and 8 an interstitial;
        // any other value, 0 included, builds a rewarded ad.
        when (kind) {
            5 -> {
                val signalContext = target as SignalContext
                val bannerProduct = SignalBannerView(signalContext.context, signalContext.config, anyMap)
                // The banner is stored on the adapter object first, then read back below to attach
                // the adapter as its event listener.
                val factory = (source as c_2).a
                factory.j = bannerProduct
                val extras = factory.h
                if (extras != null) {
                    // For banners, sound defaults to off when extras lack enableAdSound; with no
                    // extras, setSoundEnabled is not called at all.
                    val soundEnabled = extras.getBoolean("enableAdSound", false)
                    bannerProduct.controllerProvider.setSoundEnabled(soundEnabled)
                }
                val adView = factory.j
                adView.setEventListener(factory)
                // onSuccess is called only after the event listener is attached; its result is
                // kept on the adapter as a MediationBannerAdCallback.
                factory.i = factory.f.onSuccess(factory) as MediationBannerAdCallback
            }
            6 -> {
                val signalContext = source as SignalListener
                val signalConfig = target as SignalContext
                // No ad object is built here: the loaded data goes into a ProductUiTask posted to
                // mainHandler, so the work runs later rather than inside onReady.
                signalConfig.mainHandler.post(ProductUiTask(signalConfig, signalContext, anyMap, 28))
            }
            7 -> {
                val signalListener = target as SignalContext
                // The native ad is built from the context, the config and the load data, then
                // handed straight to the source object.
                val nativeProduct = SignalNative(signalListener.context, signalListener.config, anyMap)
                (source as l_2).a(nativeProduct)
            }
            8 -> {
                val signalContext = target as SignalContext
                val adsci = SignalInterstitial(signalContext.context, signalContext.config, anyMap)
                val factory = (source as g_2).a
                factory.i = adsci
                val extras = factory.g
                if (extras != null) {
                    // Interstitials default to sound on, unlike banners.
                    val soundEnabled = extras.getBoolean("enableAdSound", true)
                    adsci.controllerProvider.setSoundEnabled(soundEnabled)
                }
                // Unlike the banner path, onSuccess is called before the listener and callback
                // bridges are installed on the ad's listenerHolder.
                factory.h = factory.f.onSuccess(factory) as MediationInterstitialAdCallback
                val interstitialAd = factory.i
                val interstitialAdListener = InterstitialListenerBridge(factory, interstitialAd)
                val listenerHolder = interstitialAd.listenerHolder
                listenerHolder.listener.set(interstitialAdListener)
                val interstitialCallback = InterstitialCallbackBridge(factory, interstitialAd)
                listenerHolder.callback.set(interstitialCallback)
            }
            else -> {
                // The same steps as kind 8, using SignalRewarded, a MediationRewardedAdCallback
                // and rewarded bridges; sound also defaults to on.
                val signalListener = target as SignalContext
                val adsci = SignalRewarded(signalListener.context, signalListener.config, anyMap)
                val rewardedAdFeedback = (source as p_2).a
                rewardedAdFeedback.i = adsci
                val extras = rewardedAdFeedback.g
                if (extras != null) {
                    val soundEnabled = extras.getBoolean("enableAdSound", true)
                    adsci.controllerProvider.setSoundEnabled(soundEnabled)
                }
                rewardedAdFeedback.h = rewardedAdFeedback.f.onSuccess(rewardedAdFeedback) as MediationRewardedAdCallback
                val rewardedAd = rewardedAdFeedback.i
                val rewardedAdListener = RewardedListenerBridge(rewardedAdFeedback, rewardedAd)
                val listenerHolder = rewardedAd.listenerHolder
                listenerHolder.listener.set(rewardedAdListener)
                val rewardedCallback = RewardedCallbackBridge(rewardedAdFeedback, rewardedAd)
                listenerHolder.callback.set(rewardedCallback)
            }
        }
    }

}
