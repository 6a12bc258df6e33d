/*
 * Callback that receives the error when signal collection cannot deliver a slot.
 */
package app.ads2;

import app.dispatch.IoError;

public interface SignalErrorCallback {

    void onError(IoError error);

}
