/*
 * Contract for reading the current locale state and parsing a tag into a Locale.
 */
package app.locale

import java.util.Locale

interface LocaleResolver {

    fun getCurrent(): LocaleState

    fun parseLocale(tag: String): Locale
}
