/*
 * Holds the factories a video player needs, together with the application context taken from the
 * given context.
 */
package app.bridge2

import android.content.Context
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory

class DownloadManagerProvider(
  context: Context,
) {
  /**
   * The download manager is fetched from DependencyContainer at construction, so the container
   * must be ready first.
   */
  val mediaSourceFactory: () -> DefaultMediaSourceFactory = MediaSourceFactoryProvider(
    downloadManager = DependencyContainer.applicationComponent.videoComponent().downloadManager(),
  )
  val loadControlFactory = ExoPlayerConfigProvider
  val applicationContext: Context = context.applicationContext
}
