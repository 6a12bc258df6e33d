/*
 * Starts an asynchronous AppSet ID request without waiting for it, then stores the legacy device
 * ID and clears the owner's job reference.
 */
package app.bridge2

import android.util.Log
import com.google.android.gms.appset.AppSet
import com.belmevex.mytest.utils.AppHelpers

internal class AppSetIdLoader(
    private val owner: AnimationClickAction,
) {

    fun load() {
        try {
            // The inner catch covers failure to obtain the client, making appSetId null so no
            // listener is added; the outer catch covers registering the listener.
            val appSetId = try {
                AppSet.getClient(owner.context).appSetIdInfo
            } catch (exception: Exception) {
                Log.e("CBAndroid", "Cannot retrieve appSetId client: $exception")
                null
            }
            appSetId?.addOnSuccessListener(SuccessListenerAdapter(AppSetIdInfoHandler(owner), 0))
        } catch (exception: Exception) {
            AppHelpers.logError("Error requesting AppSetId: ", AppSetTag.TAG, exception)
        }

        // Runs whether or not the AppSet request could be made, because both catches swallow their
        // exceptions.
        owner.legacyDeviceIdLazy.value.set(owner.resolveLegacyDeviceId(owner.context))
        owner.idJob = null
    }
}
