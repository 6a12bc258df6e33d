package app.bridge2

/** Clears the info icon download job. */
internal class ClearInfoIconJobAction(
  private val owner: com.chartboost.sdk.impl.w_2,
) : (Throwable?) -> Unit {
  override fun invoke(cause: Throwable?) {
    // The cause is ignored, so the job reference is cleared on success and on failure alike.
    owner.setInfoIconDownloadJob(null)
  }
}
