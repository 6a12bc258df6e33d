/*
 * Each call builds a new DefaultLoadControl; the unlabeled fourth value is the buffer needed after
 * rebuffering.
 */
package app.bridge2

import com.google.android.exoplayer2.DefaultLoadControl

internal val ExoPlayerConfigProvider = {
  val loadControl = DefaultLoadControl.Builder().apply {
    setBufferDurationsMs(
      500, // minimum
      50_000, // maximum
      500, // ready to play
      500,
    )
  }.build()
  loadControl
}
