/*
 * Handles a failed ad load for one request. It reports the error under a category picked from the
 * error's type, clears the interactor's entry for the request's location, and records a failure
 * reason. It then reports and drops the request's ad markup.
 */
package app.bridge2

import com.chartboost.sdk.impl.J0_2
import com.chartboost.sdk.impl.q0_2
import errors.AdError

internal class ErrorHandler(private val interactor: J0_2, private val appRequest: AppRequest) :
    Function2<LoadResult, AdError, Unit> {
    override fun invoke(loadResult: LoadResult, error: AdError) {
        val location = appRequest.location
        val adapter = interactor
        // HTTP_NOT_FOUND and SERVER_ERROR map to SERVER_ERROR, and UNSUPPORTED_OS_VERSION maps to
        // its own category. Every other type falls to REQUEST_ERROR.
        when (error.type) {
            AdError.Type.HTTP_NOT_FOUND, AdError.Type.SERVER_ERROR -> adapter.f(
                error,
                q0_2.a_2.SERVER_ERROR,
                location,
            )

            AdError.Type.UNSUPPORTED_OS_VERSION -> adapter.f(
                error,
                q0_2.e_2.UNSUPPORTED_OS_VERSION,
                location,
            )

            else -> adapter.f(error, q0_2.a_2.REQUEST_ERROR, location)
        }
        adapter.c(location, null)

        // The reason is read from the load result rather than from the error argument, and
        // INTERNAL is used when the result holds no error.
        val reason = loadResult.error?.reason() ?: AdError.Reason.INTERNAL
        adapter.g(appRequest, reason)
        adapter.i.report(appRequest.adMarkup?.a ?: "", location)
        // The markup is cleared only after the report above has read it, and m is set to false
        // last.
        appRequest.adMarkup = null
        adapter.m.set(false)
    }
}
