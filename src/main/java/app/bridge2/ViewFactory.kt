/*
 * Builds a ViewBundle on each call by reading every dependency from the holder's host, its
 * component and its consent. The component accessors are queried anew each time rather than cached
 * here.
 */
package app.bridge2

internal class ViewFactory(private val owner: ComponentHolder) : Function0<Any> {
    override fun invoke(): Any {
        val context = owner.host.context
        val component = owner.component
        val clickHandler = component.animationClickAction()
        val cache = component.cache()
        val reference = component.stateReference()
        val preferences = owner.host.preferences()
        val prefs = component.prefs()
        val placeholder = component.placeholder()
        val impressionSettings = component.impressionSettings()
        val adTracker = component.adTracker()
        val deviceInfo = component.deviceInfo()
        val consentHolder = owner.consent
        // Arguments are positional, so this order must match ViewBundle's parameters. Note that
        // consentHolder comes before deviceInfo here, although it was read after it.
        return ViewBundle(
            context,
            clickHandler,
            cache,
            reference,
            preferences,
            prefs,
            placeholder,
            impressionSettings,
            adTracker,
            consentHolder,
            deviceInfo,
        )
    }
}
