package app.locale

import android.os.LocaleList
import java.util.Locale

/**
 * API 24 and above: reads the whole default locale list.
 */
internal class Api24LocaleResolver : LocaleResolver {
    override fun getCurrent(): LocaleState {
        val list = LocaleList.getDefault()
        return LocaleState((0 until list.size()).map { list[it] })
    }

    override fun parseLocale(tag: String): Locale = Locale.forLanguageTag(tag)
}
