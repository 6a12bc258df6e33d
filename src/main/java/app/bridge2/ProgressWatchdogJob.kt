package app.bridge2

import com.chartboost.sdk.impl.s0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Checks download progress every 1.5 seconds until the file is complete or has
 * grown past the threshold, then notifies the owner.
 */
internal class ProgressWatchdogJob(private val owner: s0_2) {
  suspend fun run() {
    delay(1500)

    // A missing cached video or file counts as zero bytes.
    val current: Long = (owner.d.value as CachedVideo?)?.file?.length() ?: 0L
    val total = owner.e
    val acquisition = owner.a

    // The check stops once the file is complete or growth since f exceeds fraction b of total,
    // e.g. 300 bytes of 1000 is above 0.25.
    when {
      current == total -> {
        owner.f = 0L
        owner.g?.cancel(null)
        owner.g = null
        acquisition.c()
      }

      (current - owner.f).toFloat() / total > owner.b -> {
        owner.f = 0L
        owner.g?.cancel(null)
        owner.g = null
        acquisition.c()
      }

      else -> {
        // Otherwise it reschedules itself on c and keeps the job in g so it can be cancelled.
        owner.g = CoroutineScope(owner.c).launch {
          ProgressWatchdogJob(owner).run()
        }
      }
    }
  }
}
