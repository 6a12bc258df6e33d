/*
 * Delivers one download event to a listener by passing the event's id and uri to onDownload.
 */
package app.bridge2

internal class ListenerNotifier(private val event: DownloadWrapper) :
    Function1<DownloadNotifier.DownloadListener, Unit> {
    override fun invoke(listener: DownloadNotifier.DownloadListener) {
        listener.onDownload(event.id, event.uri)
    }
}
