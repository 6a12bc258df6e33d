/*
 * Callback for dispatch outcomes, taking an IoError in onResponse and a LoadContext in onFailure.
 */
package app.dispatch3;

import app.ads2.LoadContext;
import app.dispatch.IoError;

public interface ResultListener {
    void onResponse(IoError ioError);

    void onFailure(LoadContext loadContext);
}
