/*
 * Unchecked exception that AppInitializer uses to wrap startup failures, built from a message or a
 * cause.
 */
package app.startup;

import annotation.NonNullApi;

@NonNullApi
public final class StartupException extends RuntimeException {
    public StartupException(String str) {
        super(str);
    }

    public StartupException(Throwable th) {
        super(th);
    }
}
