// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view; served by no
// registry here), with only the members the app calls, under the names the app uses (R8 names where
// it uses them). There is no camera on this host: the camera repository is empty, so selecting a
// camera fails with IllegalArgumentException, as on a device without one.
package androidx.camera.core.impl;

import android.util.Size;

/** ImageOutputConfig under its R8 name; i = OPTION_TARGET_RESOLUTION. */
public interface b0_2 {
    Config.Option<Size> i = new Config.Option<>("camerax.core.imageOutput.targetResolution", Size.class);
}
