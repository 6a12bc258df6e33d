// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view; served by no
// registry here), with only the members the app calls, under the names the app uses (R8 names where
// it uses them). The device has one back camera: bound to a started screen, it hands the image
// analysis a frame five times a second, until it is unbound; each frame shows the picture a test
// put before the lens (P_2.show), blank when none.
package androidx.camera.lifecycle;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The process-wide camera provider: g = the instance, a = the lock of its initialisation,
 * b = the future of its initialisation (null until started).
 */
public final class ProcessCameraProvider extends h_2 {
    public static final ProcessCameraProvider g = new ProcessCameraProvider();
    public final Object a = new Object();
    public ListenableFuture b;

    private ProcessCameraProvider() {
    }
}
