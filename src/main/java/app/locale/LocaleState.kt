package app.locale

import java.util.Locale

/**
 * The user's locales in preference order, as a LocaleResolver reads them.
 */
class LocaleState(val locales: List<Locale>)
