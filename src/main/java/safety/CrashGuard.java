package safety;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/**
 * The Facebook SDK's crash shield as its lambdas call it: an object that has crashed is skipped,
 * and a throwable is handed to the shield with the object it came from.
 */
public final class CrashGuard {
    private CrashGuard() {
    }

    public static boolean isCrashing(Object owner) {
        return CrashShieldHandler.isObjectCrashing(owner);
    }

    public static void handleThrowable(Object owner, Throwable error) {
        CrashShieldHandler.handleThrowable(error, owner);
    }
}
