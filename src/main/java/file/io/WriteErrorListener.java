/*
 * Callback that FileWriteTask hands the IoError when opening, truncating or writing fails.
 */
package file.io;

import app.dispatch.IoError;

public interface WriteErrorListener {

    void onError(final IoError error);
}
