// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view; served by no
// registry here), with only the members the app calls, under the names the app uses (R8 names where
// it uses them). The device has one back camera: bound to a started screen, it hands the image
// analysis a frame five times a second, until it is unbound; each frame shows the picture a test
// put before the lens (P_2.show), blank when none.
package androidx.camera.core;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.f0_2;

import java.util.LinkedHashSet;

/** CameraSelector under its R8 name: a = its lens filters; d = select. */
public final class v_2 {
    public LinkedHashSet a = new LinkedHashSet();

    /** Builder under its R8 name: a = the filters collected. */
    public static final class a_2 {
        public final LinkedHashSet a = new LinkedHashSet();
    }

    /** select under its R8 name: the first camera every filter keeps. */
    public CameraInternal d(LinkedHashSet<CameraInternal> cameras) {
        LinkedHashSet<CameraInternal> kept = new LinkedHashSet<>(cameras);
        for (Object filter : a) {
            if (filter instanceof f0_2) {
                kept = ((f0_2) filter).filter(kept);
            }
        }
        if (kept.isEmpty()) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        return kept.iterator().next();
    }
}
