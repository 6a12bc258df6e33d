/*
 * Passes the stored app request to the owner's z whenever a result arrives, ignoring the response
 * text.
 */
package app.bridge2

import com.chartboost.sdk.impl.C_2

internal class AppRequestCallback(
    private val owner: C_2,
    private val appRequest: AppRequest,
) : AppRequestListener {
    override fun onAppRequestResult(response: String) {
        owner.z(appRequest)
    }
}
