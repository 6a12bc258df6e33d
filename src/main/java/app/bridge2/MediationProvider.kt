/*
 * Returns the holder's lazily created mediation state, creating it on the first call.
 */
package app.bridge2

internal class MediationProvider(private val holder: ViewDependencies) : Function0<MediationState> {
    override fun invoke(): MediationState {
        return holder.lazyMediation.value
    }
}
