// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view; served by no
// registry here), with only the members the app calls, under the names the app uses (R8 names where
// it uses them). The device has one back camera: bound to a started screen, it hands the image
// analysis a frame five times a second, until it is unbound; each frame shows the picture a test
// put before the lens (ImageAnalysis.show), blank when none.
package androidx.camera.core;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.LensFacingCameraFilter;

import java.util.LinkedHashSet;

/** CameraSelector: its lens filters; select picks the camera. */
public final class CameraSelector {
    public LinkedHashSet mCameraFilterSet = new LinkedHashSet();

    /** Builder: the filters collected. */
    public static final class Builder {
        public final LinkedHashSet mCameraFilterSet = new LinkedHashSet();
    }

    /** The first camera every filter keeps. */
    public CameraInternal select(LinkedHashSet<CameraInternal> cameras) {
        LinkedHashSet<CameraInternal> kept = new LinkedHashSet<>(cameras);
        for (Object filter : mCameraFilterSet) {
            if (filter instanceof LensFacingCameraFilter) {
                kept = ((LensFacingCameraFilter) filter).filter(kept);
            }
        }
        if (kept.isEmpty()) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        return kept.iterator().next();
    }
}
