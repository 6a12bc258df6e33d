// Stand-in (R8 name of the SDK's UserSettingsManager): b = getAutoLogAppEventsEnabled, handed on to the
// served one.
package com.facebook;

public final class a0_2 {
    private a0_2() {
    }

    public static boolean b() {
        return UserSettingsManager.getAutoLogAppEventsEnabled();
    }
}
