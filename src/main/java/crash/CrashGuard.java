package crash;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/**
 * The Facebook SDK's crash shield under the names the app's lambda groups call: an owner (a class or
 * an object) that has crashed is disabled and skipped, and a throwable is reported with its owner.
 */
public final class CrashGuard {
    private CrashGuard() {
    }

    public static boolean isDisabled(Object owner) {
        return CrashShieldHandler.isObjectCrashing(owner);
    }

    public static void report(Object owner, Throwable error) {
        CrashShieldHandler.handleThrowable(error, owner);
    }
}
