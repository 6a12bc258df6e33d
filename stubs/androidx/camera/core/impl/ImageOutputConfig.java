// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view; served by no
// registry here), with only the members the app calls, under the names the app uses (R8 names where
// it uses them). The device has one back camera: bound to a started screen, it hands the image
// analysis a frame five times a second, until it is unbound; each frame shows the picture a test
// put before the lens (ImageAnalysis.show), blank when none.
package androidx.camera.core.impl;

import android.util.Size;

/** ImageOutputConfig: OPTION_TARGET_RESOLUTION. */
public interface ImageOutputConfig {
    Config.Option<Size> OPTION_TARGET_RESOLUTION = new Config.Option<>("camerax.core.imageOutput.targetResolution", Size.class);
}
