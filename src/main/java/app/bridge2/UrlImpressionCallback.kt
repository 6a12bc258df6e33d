/*
 * Runs on the success path of AdImpressionHandler.trackUserClick: marks the impression successful,
 * then logs the URL through the handler's logMessage.
 */
package app.bridge2

internal class UrlImpressionCallback(
    private val impressionComponent: AdImpressionHandler,
    private val resolvedUrl: String,
) : (ImpressionNotifier) -> Unit {

    override fun invoke(notifier: ImpressionNotifier) {
        notifier.notifySuccess()

        val message = "Url impression callback success: $resolvedUrl"
        impressionComponent.logMessage(message)
    }
}
