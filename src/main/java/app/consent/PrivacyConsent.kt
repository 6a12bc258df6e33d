/*
 * Reads and records data-use consent through the shared dependency container. isConsentGiven
 * answers false until the container holds an application, settings and session; it then asks a
 * newly created request, and any exception also yields false. addDataUseConsent fills in the
 * application from the given context if it is missing. A standard with no name is reported as a
 * persistence error; any other standard is stored by its name, and the stored set is saved as JSON
 * under "privacy_standards".
 */
package app.consent

import android.app.Application
import android.content.Context
import app.bridge2.DependencyRegistry
import app.bridge2.Logs
import app.privacy.PrivacyStandard
import com.chartboost.sdk.impl.k_2
import com.chartboost.sdk.impl.q0_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object PrivacyConsent {
    @JvmStatic
    fun isConsentGiven(): Boolean{
        return DependencyRegistry.instance.container.run {
            if (application == null || settings == null || session == null) return false
            try {
                componentFactory.value.createRequest().consentGiven
            } catch (e: Exception) {
                false
            }
        }
    }

    @JvmStatic
    fun addDataUseConsent(context: Context, standard: PrivacyStandard ){
        DependencyRegistry.instance.container.apply{
            if (application == null) {
                // The application context must be an Application instance, or this cast throws
                // ClassCastException.
                application = context.applicationContext as Application
            }
            if (application != null) {
                val listener = storageProvider.value.provide().onboardListener
                val name = standard.name
                if (name.isNullOrEmpty()) {
                    try {
                        // Failures while notifying the listener are swallowed, so the error is
                        // still logged.
                        listener.e_5(k_2(q0_2.d_2.PERSISTENCE_ERROR, "", "", ""))
                    } catch (ex: Exception) {}
                    Logs.error("PutDataUseConsentUseCase", "addDataUseConsent failed")
                } else {
                    val events = listener.a
                    Logs.info(
                        "Chartboost",
                        "Added privacy standard: " + standard.name + " with consent: " + standard.consentGiven()
                    )
                    events.a.put(name, standard)
                    // Persist every stored standard as a JSON array
                    if (events.b != null) {
                        val jSONArray = JSONArray()
                        // Every stored standard is written, not only the new one, so the saved
                        // string holds the full set; with two standards stored, the array holds
                        // two objects.
                        for (privacyStandard in events.a.values) {
                            val jSONObject = JSONObject()
                            try {
                                jSONObject.put(
                                    "privacyStandard",
                                    privacyStandard.standardName()
                                )
                                jSONObject.put("consent", privacyStandard.consentGiven())
                            } catch (e2: JSONException) {
                                e2.printStackTrace()
                            }
                            jSONArray.put(jSONObject)
                        }
                        events.b!!.edit()
                            .putString("privacy_standards", jSONArray.toString()).apply()
                    }
                }
            }
        }
    }
}
