/*
 * Creates a new AppInfo on each call from the application and that application's own context.
 */
package app.bridge2

internal class ApplicationInfoFactory(
    private val appComponent: AppComponent,
) : () -> AppInfo {
    override fun invoke(): AppInfo {
        return AppInfo(appComponent.application, appComponent.application.applicationContext)
    }
}
