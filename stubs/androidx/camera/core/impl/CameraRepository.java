// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view; served by no
// registry here), with only the members the app calls, under the names the app uses (R8 names where
// it uses them). There is no camera on this host: the camera repository is empty, so selecting a
// camera fails with IllegalArgumentException, as on a device without one.
package androidx.camera.core.impl;

import java.util.LinkedHashSet;

/** The cameras CameraX found; none on this host. */
public final class CameraRepository {
    private final LinkedHashSet<CameraInternal> cameras = new LinkedHashSet<>();

    /** getCameras under its R8 name: a copy of the cameras found. */
    public LinkedHashSet<CameraInternal> a() {
        return new LinkedHashSet<>(cameras);
    }
}
