/*
 * Builds a new SessionState on each call; d() supplies the log and the local named provider holds
 * the result of k().
 */
package app.bridge2

import com.chartboost.sdk.impl.p_2

class SessionStateFactory(
    private val provider: p_2,
) : () -> SessionState {
    override fun invoke(): SessionState {
        val log = provider.d()
        val provider = provider.k()
        return SessionState(provider = provider, log = log)
    }
}
