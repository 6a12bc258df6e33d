package app.device;

import android.os.Looper;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Gives the looper a player runs on, or null when none is available.
 */
public interface LooperProvider {
    Looper obtainLooper();
}
