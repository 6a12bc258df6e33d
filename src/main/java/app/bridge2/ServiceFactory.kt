/*
 * Builds a Repository on each call from the current values of p_2's B and C members.
 */
package app.bridge2

import com.chartboost.sdk.impl.p_2

internal class ServiceFactory(private val sdkComponent: p_2) : () -> Repository {
    override fun invoke(): Repository {
        return Repository(sdkComponent.B.value, sdkComponent.C.value)
    }
}
