/*
 * Reacts to web view lifecycle events by passing messages and session finish on to the owner. Two
 * extra helpers record the start time and requested orientation, and schedule a 15-second load
 * timeout.
 */
package app.bridge2

import android.app.Activity
import java.util.Collections

internal class ImpressionListener(private val owner: com.chartboost.sdk.impl.L0_2) : ViewLifecycleListener {
    override fun onWebViewReady() {
        val adView = owner.J
        val webView = adView?.getWebView()
        // Only non-video ad types are passed on, and only when the ad view already has a web view;
        // the list passed with it is always empty.
        if (owner.c != AdType.VIDEO && webView != null) {
            owner.k.e(
                owner.c,
                webView,
                Collections.emptyList()
            )
        }
    }

    override fun onMessage(message: String) {
        owner.t(message)
    }

    fun recordStartState() {
        owner.p = System.currentTimeMillis()

        val activity = owner.a as? Activity
        // -1 is stored when the owner's context is not an Activity.
        owner.F = activity?.requestedOrientation ?: -1
    }

    fun scheduleTimeout() {
        owner.e.a(
            LOAD_TIMEOUT_MS,
            com.chartboost.sdk.impl.M0_2(owner)
        )
    }

    override fun finishSession() {
        owner.f()
    }

    private companion object {
        private const val LOAD_TIMEOUT_MS = 15_000L
    }
}
