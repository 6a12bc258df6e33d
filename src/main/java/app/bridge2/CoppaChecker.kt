/*
 * Reports whether the stored "coppa" consent is set to true. If the shared container has no
 * Application yet, one is derived from the given context, and the consent store is only read once
 * an Application is present.
 */
package app.bridge2

import android.app.Application
import android.content.Context

abstract class CoppaChecker(val context: Context) {

    fun isCoppaEnabled(): Boolean {
        try {
            val context = this.context
            val container = ChartboostDependencyContainer
            // Populating the shared application here also makes it visible to every later user of
            // the container.
            if (container.appComponent.application == null) {
                container.appComponent.application = context.getApplicationContext() as Application
            }
            val component = container.appComponent
            val initialized = if (component.application != null) 1 else 0
            var coppa: Boolean? = null
            val entry = if (initialized != 0) (component.storage.value as Storage).provide().getConsent("coppa") else null
            val value: Any? = if (entry != null) entry.getConsentValue() else null
            // Only a real Boolean counts: a stored String "true" fails this check and yields
            // false.
            if (value is Boolean) {
                coppa = value
            }
            if (coppa != null) {
                return coppa
            }
            return false
        } catch (e: Exception) {
        }
        return false
    }
}
