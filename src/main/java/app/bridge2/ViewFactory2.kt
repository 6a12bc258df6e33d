/*
 * Builds a new ViewState on each call from the owner's context, logger and data provider, plus
 * whichever view the component reports as current at that moment.
 */
package app.bridge2

internal class ViewFactory2(
    private val provider: Owner,
    private val view: Component,
) : () -> ViewState {
    override fun invoke(): ViewState {
        val context = provider.context
        val log = provider.logger()
        val provider = provider.dataProvider()

        return ViewState(
            context = context,
            log = log,
            provider = provider,
            view = view.currentView(),
        )
    }
}
