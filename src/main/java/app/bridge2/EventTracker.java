/*
 * Receives per-creative ad event reports, some with a progress number, a target and reason, or an
 * error code.
 */
package app.bridge2;

import errors.AdError;

public interface EventTracker {

    void trackComplete(String creative);

    void trackProgress(String creative, int event);

    void trackDismiss(String creative);

    void trackLoad(String creative);

    void trackAction(String target, String creative, AdError.Reason reason);

    void trackClick(String creative);

    void trackShow(String creative);

    void trackError(String creative, AdError.Code code);
}
