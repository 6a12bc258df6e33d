/*
 * Each call builds a new DefaultMediaSourceFactory that loads media through the download manager's
 * data source factory and parses it with the default extractors.
 */
package app.bridge2

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory

internal class MediaSourceFactoryProvider(
  private val downloadManager: DownloadManager,
) : () -> DefaultMediaSourceFactory {
  override fun invoke(): DefaultMediaSourceFactory {
    val defaultMediaSourceFactory = DefaultMediaSourceFactory(
      downloadManager.dataSourceFactory(),
      DefaultExtractorsFactory(),
    )

    return defaultMediaSourceFactory
  }
}
