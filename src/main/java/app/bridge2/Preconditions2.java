/*
 * Argument and session-state checks that throw instead of returning a flag.
 */
package app.bridge2;

import android.text.TextUtils;

public abstract class Preconditions2 {
    public static void checkNotNull(Object obj, String msg) {
        // Throws IllegalArgumentException, not NullPointerException, for a null value.
        if (obj == null) throw new IllegalArgumentException(msg);
    }

    public static void checkNotEmpty(String str, String msg) {
        // Both null and empty strings fail this check.
        if (TextUtils.isEmpty(str)) throw new IllegalArgumentException(msg);
    }

    public static void checkStarted(AdSession session) {
        // Started is tested first, so a session that is both unstarted and finished reports "not
        // started".
        if (!session.started) {
            throw new IllegalStateException("AdSession is not started");
        }
        checkNotFinished(session);
    }

    public static void checkNotFinished(AdSession session) {
        if (session.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }
}
