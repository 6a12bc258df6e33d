/*
 * Immutable holder that bundles a request, integer flags and a deadline, each stored unchanged by
 * the constructor.
 */
package app.ads2;

import app.request.RequestInfo;

public final class AdLoadParams {
    public final RequestInfo request;
    public final int flags;
    public final long deadline;

    public AdLoadParams(RequestInfo req, int flags, long deadline) {
        request = req;
        this.flags = flags;
        this.deadline = deadline;
    }
}
