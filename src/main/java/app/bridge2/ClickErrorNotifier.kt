/*
 * Applied to an impression callback, reports a click failure with the stored impression ID and
 * error code, then logs the failure through the handler.
 */
package app.bridge2

internal class ClickErrorNotifier(
    private val impressionId: String,
    private val error: app.errors.ClickError.Code,
    private val logger: AdImpressionHandler,
) : (ImpressionCallback) -> Unit {
    override fun invoke(callback: ImpressionCallback) {
        callback.onClickFailed(impressionId, error)
        logger.logError("Impression click callback for: $impressionId failed with error: $error")
    }
}
