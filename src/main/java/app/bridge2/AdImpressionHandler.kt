/*
 * Handles one ad's impression lifecycle: display, click tracking, success and failure reporting,
 * and the click request sent to the server. onDisplayed and onImpressionReady both lead into
 * trackUserClick. That method signals an Open Measurement click, resolves the click URL, then runs
 * either ClickErrorNotifier or UrlImpressionCallback against the impression. Three fields carry
 * state between calls: the once-per-display guard, the retarget flag recorded by onDisplayed and
 * read by reportClick, and the click flag read later by onImpressionSuccess.
 */
package app.bridge2

import com.chartboost.sdk.impl.C_2
import com.chartboost.sdk.impl.P_2
import com.chartboost.sdk.impl.Y_2
import com.chartboost.sdk.impl.k0_2
import com.chartboost.sdk.impl.m0_2
import com.chartboost.sdk.impl.q0_2
import com.chartboost.sdk.impl.u0_2
import com.chartboost.sdk.impl.z0_2
import errors.AdError.AdFailure
import com.belmevex.mytest.utils.AppHelpers
import org.json.JSONObject

class AdImpressionHandler(
    private val adUnit: z0_2,
    private val urlResolver: Service2,
    private val intentResolver: PackageInfo2,
    private val requestBuilder: P_2,
    private val logger: k0_2,
    private val adType: AdType,
    private val impressionInterface: C_2,
    private val openMeasurementImpressionCallback: Y_2,
    private val impressionNotifier: C_2,
) : ImpressionListener, Request {
    /**
     * Set by the first displayed call and cleared only by resetImpressionShown, so repeated
     * display calls track the click once.
     */
    private var hasShownImpression = false
    /**
     * Stays null until onDisplayed reaches the DISPLAYED branch; while it is null, reportClick
     * leaves out retarget_reinstall.
     */
    private var retargetReinstall: Boolean? = null
    private var hasTrackedClick = false

    override fun onDisplayed(forceShowOnError: Boolean?, displayState: AdState): Boolean {
        // A null argument keeps the previous flag value.
        forceShowOnError?.let { hasTrackedClick = it }
        if (displayState != AdState.DISPLAYED) {
            return false
        }
        val redirectUrl = adUnit.m
        val urlToUse: String
        // Uses the redirect URL when an intent can resolve it, otherwise adUnit.l. This runs
        // before the guard below, so the retarget flag is refreshed even on repeated calls.
        if (intentResolver.canResolve(redirectUrl)) {
            urlToUse = redirectUrl
            retargetReinstall = true
        } else {
            urlToUse = adUnit.l
            retargetReinstall = false
        }

        if (hasShownImpression) {
            return false
        }
        hasShownImpression = true

        impressionInterface.p?.f()
        trackUserClick(urlToUse, hasTrackedClick)
        return true
    }

    override fun onImpressionReady(clickInfo: ClickInfo) {
        trackUserClick(clickInfo.url, clickInfo.userInteracted)
    }

    override fun onShowFailed(location: String, adFailure: AdFailure) {
        val impressionId = adUnit.d
        // Records the failure with its enum name as text, then forwards it to tracker o when that
        // is present.
        impressionNotifier.q(q0_2.b_2.FAILURE, adFailure.name)
        impressionNotifier.o?.trackAction(impressionId, location, adFailure)
    }

    override fun onImpressionSuccess() {
        val impressionId = adUnit.d
        impressionNotifier.q(q0_2.b_2.SUCCESS, "")
        impressionNotifier.o?.trackClick(impressionId)

        // The flag can come from onDisplayed or trackUserClick, and all three conditions must hold
        // before impressionInterface.i.a() runs.
        if (hasTrackedClick &&
            impressionInterface.p?.f == AdState.DISPLAYED &&
            impressionInterface.a != u0_2.a_2.g
        ) {
            impressionInterface.i.a()
        }
    }

    /**
     * Reports LOAD_NOT_FINISHED for the clicked URL through the same ClickErrorNotifier path that
     * trackUserClick uses when resolving fails.
     */
    override fun onLoadNotFinished(clickInfo: ClickInfo) {
        val adFailure = AdFailure.LOAD_NOT_FINISHED

        val errorNotifier = ClickErrorNotifier(
            clickInfo.url,
            adFailure,
            this@AdImpressionHandler,
        )
        impressionInterface.t(false)
        errorNotifier.invoke(impressionInterface)
    }

    override fun resolveClickUrl(clickInfo: ClickInfo) {
        urlResolver.resolve(clickInfo.url, adUnit.z, logger)
    }

    override fun resetImpressionShown() {
        hasShownImpression = false
    }

    override fun logError(message: String) {
        logger.b(message)
    }

    override fun logMessage(message: String) {
        logger.a(message)
    }

    override fun reportClick(
        location: String,
        playbackTime: Float?,
        totalDuration: Float?,
    ) {
        val adId = adUnit.b
        val to = adUnit.n
        val cgn = adUnit.f
        val creative = adUnit.g
        val retargetReinstall = retargetReinstall

        ClickResult(location, adId, to, cgn, creative, playbackTime, totalDuration, adType, retargetReinstall)
        requestBuilder.d = ClickRequestCallback()

        val endpoint = "/api/click"

        val apiRequest =
            m0_2(
                "https://live.chartboost.com",
                endpoint,
                requestBuilder.b.a(),
                ExecutionPriority.NORMAL,
                requestBuilder,
                requestBuilder.c,
                0,
            )
        apiRequest.p = true
        apiRequest.f("ad_id", adId)
        apiRequest.f("to", to)
        apiRequest.f("cgn", cgn)
        apiRequest.f("creative", creative)
        apiRequest.f("location", location)
        // Banners send no timing fields. Every other type needs both times non-null, since the !!
        // throws otherwise, and divides them by 1000, so 15000 and 4500 are sent as 15.0 and 4.5.
        if (adType == AdType.BANNER) {
            apiRequest.f("creative", "")
        } else {
            apiRequest.f("total_time", totalDuration!! / 1000)
            apiRequest.f("playback_time", playbackTime!! / 1000)
            Logs.log(BannerTags.TAG, "TotalDuration: " + totalDuration + " PlaybackTime: " + playbackTime)
        }
        retargetReinstall?.let {
            apiRequest.f("retarget_reinstall", it)
        }
        // Hands the finished request to requestBuilder.a for sending.
        requestBuilder.a.a(apiRequest)
    }

    fun trackUserClick(url: String, hasTrackedClick: Boolean?) {
        val omTracker = openMeasurementImpressionCallback.c

        // Open Measurement reporting is optional: with no tracker only a log line is written, and
        // with no signal nothing is sent. Any exception is logged rather than thrown, so the URL
        // handling below always runs.
        if (omTracker != null) {
            try {
                val signal = omTracker.a("signalUserInteractionClick")
                if (signal != null) {
                    val interactionType = ClickType.CLICK
                    val adSession = signal.adSession
                    AdSessionChecks.ensureActive(adSession)
                    val payload = JSONObject()
                    JsonUtils.put(payload, "interactionType", interactionType)
                    adSession.eventPublisher.publish("adUserInteraction", payload)
                }
            } catch (e: Exception) {
                AppHelpers.logError("Error: ", ClickTags.TAG, e)
            }
        } else {
            Logs.log(CacheTags.TAG, "onImpressionNotifyClick missing om tracker")
        }

        // Store flag to be handled in onImpressionSuccess
        hasTrackedClick?.let {
            this.hasTrackedClick = it
        }

        // Try to resolve the click URL
        val resolvedUrl = urlResolver.resolve(url, adUnit.z, logger)

        // resolve returns null on success; a non-null result is passed to ClickErrorNotifier as
        // the failure. Both paths call t(false) on the impression before notifying.
        if (resolvedUrl != null) {
            // If there's an error, notify immediately
            val errorNotifier = ClickErrorNotifier(
                url,
                resolvedUrl,
                this@AdImpressionHandler,
            )
            impressionInterface.t(false)
            errorNotifier.invoke(impressionInterface)
        } else {
            // No error, notify success
            val successCallback = UrlImpressionCallback(
                this@AdImpressionHandler,
                url,
            )
            impressionInterface.t(false)
            successCallback.invoke(impressionInterface)
        }
    }
}
