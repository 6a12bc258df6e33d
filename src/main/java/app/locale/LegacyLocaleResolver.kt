package app.locale

import java.util.Locale

/**
 * Below API 24 there is one default locale only.
 */
internal class LegacyLocaleResolver : LocaleResolver {
    override fun getCurrent(): LocaleState = LocaleState(listOf(Locale.getDefault()))

    override fun parseLocale(tag: String): Locale = Locale.forLanguageTag(tag)
}
