/*
 * Opens the "cbPrefs" shared preferences with mode 0, private, on each call.
 */
package app.bridge2

class PreferencesGetter(private val holder: AndroidComponents) : () -> Any {
    override fun invoke(): Any = holder.context.getSharedPreferences("cbPrefs", 0)
}
