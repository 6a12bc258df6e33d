/*
 * Wraps the Android context's PackageManager in a new PackageInfo2 on each call.
 */
package app.bridge2

internal class PackageManagerFactory(
    private val androidComponent: AndroidComponent,
) : () -> PackageInfo2 {
    override fun invoke(): PackageInfo2 {
        return PackageInfo2(androidComponent.context.packageManager)
    }
}
