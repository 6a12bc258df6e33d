// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view; served by no
// registry here), with only the members the app calls, under the names the app uses (R8 names where
// it uses them). The device has one back camera: bound to a started screen, it hands the image
// analysis a frame five times a second, until it is unbound; each frame shows the picture a test
// put before the lens (ImageAnalysis.show), blank when none.
package androidx.camera.core.impl;

import java.util.LinkedHashSet;

/** The cameras CameraX found: the device's one back camera. */
public final class CameraRepository {
    private final LinkedHashSet<CameraInternal> cameras = new LinkedHashSet<>();

    public CameraRepository() {
        cameras.add(() -> 1);
    }

    /** A copy of the cameras found. */
    public LinkedHashSet<CameraInternal> getCameras() {
        return new LinkedHashSet<>(cameras);
    }
}
