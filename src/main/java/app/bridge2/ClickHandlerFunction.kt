/*
 * Wraps the click parameters in a LoadAdAction and hands it, with the event, to the receiver's
 * f.c.
 */
package app.bridge2

class ClickHandlerFunction(private val receiver: com.chartboost.sdk.impl.J0_2) : (ClickParams, ClickEvent) -> Unit {
    override fun invoke(params: ClickParams, event: ClickEvent) {
        val action = LoadAdAction(receiver, params)
        receiver.f.c(event, action)
    }
}
