/*
 * Starts loading a view protocol's template. It marks the protocol LOADING, checks for a storage
 * directory and then for non-empty template text, and on success calls j. On failure it either
 * re-renders or passes the reason to the handler's retry, and with no protocol it tells the owner
 * about a pending impression error.
 */
package app.bridge2

import com.chartboost.sdk.impl.C_2
import com.chartboost.sdk.impl.v_2
import errors.AdError

internal class LoadTemplateContinuation(
    private val protocol: v_2?,
    private val owner: C_2,
    private val appRequest: AppRequest,
) {
    fun load() {
        var error: Any? = null
        protocol?.also {
            it.f = AdState.LOADING

            val controller = it.a
            val view = controller.view
            val dataDir = view.f.storage.directory
            if (dataDir == null) {
                logW("CBViewProtocol", "External Storage path is unavailable or media not mounted")
                error = AdError.Reason.ERROR_LOADING_WEB_VIEW
            } else {
                view.o = "file://${dataDir.absolutePath}/"
                // The template is checked only when a directory exists, so a missing directory
                // takes precedence and its reason is kept.
                if (view.j.isEmpty()) {
                    logW("CBViewProtocol", "Empty template being passed in the response")
                    error = AdError.Reason.ERROR_DISPLAYING_VIEW
                }
            }
            if (error == null) {
                it.j()
            } else {
                val handler = it.e
                // If isRetryable returns true, the renderer simply renders again and the reason is
                // not passed on.
                if (handler.isRetryable()) {
                    controller.presenter.renderer.render()
                } else {
                    // The cast holds because error is only ever set to an AdError.Reason above.
                    handler.retry(error as AdError.Reason)
                }
            }
        } ?: run {
            owner.x(appRequest, AdError.Reason.PENDING_IMPRESSION_ERROR)
        }
    }
}
