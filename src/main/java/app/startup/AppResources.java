/*
 * Holds the ID of the startup marker string that AppInitializer compares bundle values against.
 */
package app.startup;

import com.belmevex.mytest.R;

public final class AppResources {

    public static final class StringResources {
        public static final int androidx_startup = R.string.androidx_startup;
    }
}
