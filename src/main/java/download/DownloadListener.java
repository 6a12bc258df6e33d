/*
 * Callbacks a download reports through: start, response, total length, each data chunk, a partial
 * range, completion and errors.
 */
package download;

import app.dispatch.IoError;

public interface DownloadListener
{
    void onStart ();

    void onResponse ();

    void onLength (int length);

    void onData (int count, byte[] data);

    void onRange (int start, int end, int length);

    void onComplete ();

    void onError (IoError error);
}
