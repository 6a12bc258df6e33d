/*
 * Gets a client from the holder's providers and wraps it in a new y_2 on each call.
 */
package app.bridge2

import com.chartboost.sdk.impl.y_2

internal class ViewProviderFactory(private val owner: ComponentHolder) : Function0<Any> {
    override fun invoke(): Any {
        val client = owner.providers.provide()
        return y_2(client)
    }
}
