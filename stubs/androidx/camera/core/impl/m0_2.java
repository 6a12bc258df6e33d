// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view; served by no
// registry here), with only the members the app calls, under the names the app uses (R8 names where
// it uses them). There is no camera on this host: the camera repository is empty, so selecting a
// camera fails with IllegalArgumentException, as on a device without one.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

/** MutableOptionsBundle under its R8 name: the options a use-case builder collects. */
public final class m0_2 {
    private final Map<Config.Option<?>, Object> options = new LinkedHashMap<>();

    /** insertOption under its R8 name. */
    public <T> void i(Config.Option<T> option, T value) {
        options.put(option, value);
    }
}
