/*
 * Builds a new g_2 on each call from the holder's owner, its current consent state, the value of
 * lazyAdapter and the result of eventDispatcher.create().
 */
package app.bridge2

import com.chartboost.sdk.impl.g_2

class ViewFactoryLambda(
    private val holder: ComponentHolder
) : () -> g_2 {
    override fun invoke(): g_2 {
        val owner = holder.owner
        val consentState = holder.consent.consentState()
        val adapter = holder.lazyAdapter.value
        val eventDispatcher = holder.eventDispatcher.create()

        return g_2(
            owner,
            consentState,
            adapter,
            eventDispatcher
        )
    }
}
