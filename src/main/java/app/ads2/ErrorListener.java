/*
 * Callback that receives the error when an ad load fails.
 */
package app.ads2;

import app.dispatch.IoError;

public interface ErrorListener {

    void onError(IoError error);

}
