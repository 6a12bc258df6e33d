// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view; served by no
// registry here), with only the members the app calls, under the names the app uses (R8 names where
// it uses them). The device has one back camera: bound to a started screen, it hands the image
// analysis a frame five times a second, until it is unbound; each frame shows the picture a test
// put before the lens (ImageAnalysis.show), blank when none.
package androidx.camera.lifecycle;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** The provider's initialiser under its R8 name: completes with the CameraX instance, now set on the provider. */
public final class f_2 implements CallbackToFutureAdapter.Resolver<CameraX> {
    private final ProcessCameraProvider provider;
    private final CameraX cameraX;

    public f_2(ProcessCameraProvider provider, CameraX cameraX) {
        this.provider = provider;
        this.cameraX = cameraX;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<CameraX> completer) {
        synchronized (provider.mLock) {
            provider.mCameraX = cameraX;
        }
        completer.set(cameraX);
        return "ProcessCameraProvider-initializeCameraX";
    }
}
