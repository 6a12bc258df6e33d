/*
 * Returns the application-level Context taken from the shared dependency container's context
 * provider.
 */
package app.bridge2

import android.content.Context

object AppContextHolder {
    @JvmStatic
    fun getAppContext(): Context {
        return ChartboostDependencyContainer.appComponent.contextProvider().getContext().getApplicationContext()
    }
}
