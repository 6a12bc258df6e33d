/*
 * Main-thread Handler that turns messages whose what is 1 into onProgress calls carrying the
 * message's Progress object, and passes any other message to the base Handler.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public class DownloadHandler extends Handler
{
    public final OnProgressListener listener;

    public DownloadHandler (final OnProgressListener listener)
    {
        // Bound to the main looper, so onProgress runs on the UI thread whatever thread sends the
        // message.
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public final void handleMessage (final Message message)
    {
        switch (message.what) {

            case 1: {

                if (listener != null) {

                    listener.onProgress((Progress)message.obj);
                }

                break;
            }

            default: {

                super.handleMessage(message);
                break;
            }
        }
    }
}
