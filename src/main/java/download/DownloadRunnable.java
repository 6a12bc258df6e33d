/*
 * Runs one step of a download on the DownloadTask's handler thread, chosen by action. Action 0
 * reports onStart and releases, action 1 reads the status and headers, and any other value reads
 * one chunk. Each step that continues posts the next step to the same handler, so reads run one at
 * a time on that thread. Each terminal path reports to the listener and then calls release.
 */
package download;

import app.dispatch.ErrorCode;
import app.dispatch.IoError;

import android.os.Handler;

import outcome.OpResult;

public final class DownloadRunnable implements Runnable
{
    public final int action;
    public final DownloadTask client;

    public DownloadRunnable (final DownloadTask client, final int action)
    {
        this.action = action;
        this.client = client;
    }

    @Override
    public final void run ()
    {
        if (action == 0) {

            client.listener.onStart();
            client.release();
        }
        else if (action == 1) {

            // Action 1 needs client.connection to be opened and connected, which ActionRunnable
            // action 0 does before posting it.
            final OpResult result = client.connection.fetchResponseCode();
            final DownloadListener listener = client.listener;

            if (!result.success) {

                listener.onError(result.error);
                client.release();
            }
            else {

                final int code = (Integer)result.value;
                final android.os.Handler handler = client.handler;

                // 206 and 416 are tested before the generic 2xx and error branches. Otherwise a
                // partial response would be read as a full one, and 416 would be reported as a 4xx
                // error.
                if (code == 206) {

                    // On a 206, Content-Range carries the start, the end and the whole length. A
                    // negative parseGroup result is treated as a missing part, and each missing
                    // part has its own error code.
                    final String range = client.connection.connection.getHeaderField("Content-Range");

                    final int start = AdapterListener.parseGroup(range, AdapterListener.RANGE_PATTERN, 1);
                    IoError error = null;

                    if (start < 0) {

                        error = new IoError(ErrorCode.HTTP_DOWNLOAD_CLIENT_CONTENT_RANGE_START_POSITION_UNAVAILABLE_FOR_206, null, null, null);
                        listener.onError(error);
                        client.release();
                    }
                    else {

                        final int end = AdapterListener.parseGroup(range, AdapterListener.RANGE_PATTERN, 2);

                        if (end < 0) {

                            error = new IoError(ErrorCode.HTTP_DOWNLOAD_CLIENT_CONTENT_RANGE_END_POSITION_UNAVAILABLE_FOR_206, null, null, null);
                            listener.onError(error);
                            client.release();
                        }
                        else {

                            final int length = AdapterListener.parseGroup(range, AdapterListener.LENGTH_PATTERN, 1);

                            if (length < 0) {

                                error = new IoError(ErrorCode.HTTP_DOWNLOAD_CLIENT_CONTENT_RANGE_WHOLE_LENGTH_UNAVAILABLE_FOR_206, null, null, null);
                                listener.onError(error);
                                client.release();
                            }
                            else {

                                // The range is reported, and reading starts with action 2, only
                                // after all three values are present.
                                listener.onRange(start, end, length);
                                handler.post(new DownloadRunnable(client, 2));
                            }
                        }
                    }
                }
                else if (code == 416) {

                    // On 416 only the whole length is read from Content-Range. It is reported and
                    // the download then ends with onComplete rather than an error.
                    final String range = client.connection.connection.getHeaderField("Content-Range");
                    final int length = AdapterListener.parseGroup(range, AdapterListener.LENGTH_PATTERN, 1);

                    if (length < 0) {

                        final IoError error = new IoError(ErrorCode.HTTP_DOWNLOAD_CLIENT_CONTENT_RANGE_WHOLE_LENGTH_UNAVAILABLE_FOR_416, null, null, null);

                        listener.onError(error);
                        client.release();
                    }
                    else {

                        listener.onLength(length);
                        listener.onComplete();
                        client.release();
                    }
                }
                else if (code / 100 == 2) {

                    listener.onResponse();
                    handler.post(new DownloadRunnable(client, 2));
                }
                else {

                    // Remaining codes are grouped by their hundreds digit: 302 gives 3, 404 gives
                    // 4 and 503 gives 5. Anything else, such as 101, gets the generic
                    // unexpected-code error.
                    final int type = code / 100;

                    listener.onError(
                    type == 3 ? new IoError(ErrorCode.HTTP_DOWNLOAD_CLIENT_UNEXPECTED_RESPONSE_CODE_3XX, null, null, null)
                                      : type == 4 ? new IoError(ErrorCode.HTTP_DOWNLOAD_CLIENT_UNEXPECTED_RESPONSE_CODE_4XX, null, null, null)
                                                        : type == 5 ? new IoError(
                                                                        ErrorCode.HTTP_DOWNLOAD_CLIENT_UNEXPECTED_RESPONSE_CODE_5XX, null, null, null)
                                                                            : new IoError(
                                                                                  ErrorCode
                                                                                      .HTTP_DOWNLOAD_CLIENT_UNEXPECTED_RESPONSE_CODE, null, null, null));

                    client.release();
                }
            }
        }
        else {

            // 8 << 10 is 8192 bytes. A new buffer is allocated per step, so the array handed to
            // onData is not overwritten by the next read.
            final byte[] buffer = new byte[8 << 10];
            final DownloadTask client = this.client;
            final OpResult result = client.connection.readChunk(buffer);
            final DownloadListener listener = client.listener;

            if (!result.success) {
                listener.onError(result.error);
                client.release();
            }
            else {
                final int count = (Integer)result.value;

                // A negative count ends the download with onComplete. Any other count, zero
                // included, goes to onData with the buffer, and another read is posted.
                if (count < 0) {

                    listener.onComplete();
                    client.release();
                }
                else {

                    listener.onData(count, buffer);
                    client.handler.post(new DownloadRunnable(client, 2));
                }
            }
        }
    }
}
