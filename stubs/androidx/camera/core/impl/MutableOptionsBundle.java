// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view; served by no
// registry here), with only the members the app calls, under the names the app uses (R8 names where
// it uses them). The device has one back camera: bound to a started screen, it hands the image
// analysis a frame five times a second, until it is unbound; each frame shows the picture a test
// put before the lens (ImageAnalysis.show), blank when none.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

/** MutableOptionsBundle: the options a use-case builder collects. */
public final class MutableOptionsBundle {
    private final Map<Config.Option<?>, Object> options = new LinkedHashMap<>();

    public <T> void insertOption(Config.Option<T> option, T value) {
        options.put(option, value);
    }

    /** retrieveOption: the value set for option, else fallback. */
    @SuppressWarnings("unchecked")
    public <T> T get(Config.Option<T> option, T fallback) {
        return options.containsKey(option) ? (T) options.get(option) : fallback;
    }
}
