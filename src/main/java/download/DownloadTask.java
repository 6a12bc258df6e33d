/*
 * Holds the state of one download: the request, the listener, the current connection and a
 * dedicated HandlerThread whose handler runs the DownloadRunnable steps. release closes the
 * connection's streams and quits that thread, so nothing can be posted to the task after it.
 */
package download;

import ad.impl.ImageResource;

import android.os.Handler;
import android.os.HandlerThread;

import app.net2.HttpClient;
import app.net2.HttpConnection;

import java.io.InputStream;

public final class DownloadTask
{
    public final HttpClient httpClient;

    public final ImageResource request;

    public HttpConnection connection;

    public HandlerThread thread;
    public final Handler handler;
    public final DownloadListener listener;

    public DownloadTask (final ImageResource imageResource, final DownloadListener listener, final HttpClient httpClient)
    {
        this.request = imageResource;
        this.listener = listener;
        this.httpClient = httpClient;
        // The thread name includes the request URL. getLooper waits until the started thread has
        // its Looper ready, so the handler can be used as soon as the constructor returns.
        this.thread = new HandlerThread("HttpDownloadClient for " + imageResource.url);
        this.thread.start();

        this.handler = new Handler(thread.getLooper());
    }

    /**
     * Each field is set to null after it is closed or quit, so a second call finds nothing left to
     * close or quit.
     */
    public final void release ()
    {
        if (connection != null) {

            final InputStream inputStream = connection.inputStream;

            if (inputStream != null) {

                try {
                    inputStream.close();
                }
                catch (final Exception e) {
                    // close failures are ignored
                }

                connection.inputStream = null;
            }

            // The error stream is closed as well. Close failures are ignored, so the connection is
            // still cleared and the thread still quit.
            final InputStream errorStream = connection.connection.getErrorStream();

            if (errorStream != null) {

                try {
                    errorStream.close();
                }
                catch (final Exception e) {
                    // close failures are ignored
                }
            }

            connection.connection = null;
            connection = null;
        }

        if (thread != null) {

            thread.quit();
            thread = null;
        }
    }
}
