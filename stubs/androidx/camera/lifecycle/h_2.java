// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view; served by no
// registry here), with only the members the app calls, under the names the app uses (R8 names where
// it uses them). There is no camera on this host: the camera repository is empty, so selecting a
// camera fails with IllegalArgumentException, as on a device without one.
package androidx.camera.lifecycle;

import androidx.camera.core.A_2;
import androidx.camera.core.UseCase;
import androidx.camera.core.v_2;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ProcessCameraProvider under its R8 name (ProcessCameraProvider extends it): e = the CameraX
 * instance, a = bindToLifecycle, b = unbindAll.
 */
public class h_2 {
    public A_2 e;
    private final List<UseCase> bound = new ArrayList<>();

    /** Binds the use cases to the camera the selector picks; fails when it finds none. */
    public void a(LifecycleOwner owner, v_2 selector, UseCase... useCases) {
        selector.d(e.a.a());
        bound.addAll(Arrays.asList(useCases));
    }

    public void b() {
        bound.clear();
    }
}
