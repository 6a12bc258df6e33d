// Stand-in for Firebase Analytics measurement (play-services-measurement, served by no registry
// here), with only the members the app calls. zzh holds the argument checks of the SDK's
// command interpreter.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    private zzh() {
    }

    /** Fails unless the command got exactly count arguments. */
    public static void zzh(String command, int count, List<?> args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s",
                    command, count, args.size()));
        }
    }
}
