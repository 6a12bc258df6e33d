/*
 * Picks the LocaleResolver once, by SDK level: Api24LocaleResolver from N upward, otherwise
 * LegacyLocaleResolver.
 */
package app.locale

import android.os.Build

object LocaleResolverFactory {

    val resolver: LocaleResolver =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Api24LocaleResolver()
        } else {
            LegacyLocaleResolver()
        }
}
