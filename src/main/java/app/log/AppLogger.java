/*
 * Static debug and warn calls forward to the logger on the single shared instance and do nothing
 * while that logger is null.
 */
package app.log;

import com.fyber.inneractive.sdk.ignite.k_2;

public final class AppLogger {
    public static final AppLogger instance = new AppLogger();
    public k_2 logger;

    public static void debug(String message, final Object... args) {
        Logger2 logger = instance.logger;
        if (logger != null) {
            logger.d(message, args);
        }
    }

    public static void warn(String message, final Object... args) {
        Logger2 logger = instance.logger;
        if (logger != null) {
            logger.w(message, args);
        }
    }
}
