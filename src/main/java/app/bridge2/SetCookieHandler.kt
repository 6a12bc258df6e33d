/*
 * Installs a process-wide default cookie manager when invoked, through the single shared
 * SET_COOKIE_HANDLER instance.
 */
package app.bridge2

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

class SetCookieHandler private constructor() : () -> Unit {

    companion object {
        val SET_COOKIE_HANDLER = SetCookieHandler()
    }

    override fun invoke() {
        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        // setDefault is JVM-wide, so this replaces any default handler set earlier.
        CookieHandler.setDefault(cookieManager)
    }
}
