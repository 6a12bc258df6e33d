package app.signal

import outcome.OpResult
import com.google.ads.mediation.line.LineMediationAdapter

/**
 * Delivers a result to a LINE mediation adapter callback: mode 0 passes the object created
 * by the holder, any other mode reports the holder's signal string as success.
 */
class LineSignalTask constructor(
  val adapter: LineMediationAdapter.b,
  val holder: OpResult,
  val mode: Int
) : Runnable {
  /**
   * Any mode other than 0 takes the success path.
   */
  override fun run() = when (mode) {
    0 -> adapter.a(
      holder.factory.create()
    )
    else -> {
      // Throws if signal is null or not a String.
      val signalString = holder.signal as String
      adapter.`val$a`.onSuccess(signalString)
    }
  }
}
