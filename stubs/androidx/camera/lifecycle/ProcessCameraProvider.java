// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view; served by no
// registry here), with only the members the app calls, under the names the app uses (R8 names where
// it uses them). The device has one back camera: bound to a started screen, it hands the image
// analysis a frame five times a second, until it is unbound; each frame shows the picture a test
// put before the lens (ImageAnalysis.show), blank when none.
package androidx.camera.lifecycle;

import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.UseCase;
import androidx.camera.core.CameraSelector;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The process-wide camera provider: sAppInstance = the instance, mLock = the lock of its
 * initialisation, mCameraXInitializeFuture = the future of its initialisation (null until
 * started), mCameraX = the CameraX instance. While use cases are bound the camera runs: every
 * 200 ms each bound image analysis whose screen is started gets a frame; a destroyed screen's use
 * cases are unbound, and the camera stops when none is left.
 */
public final class ProcessCameraProvider {
    public CameraX mCameraX;
    private final Map<UseCase, LifecycleOwner> bound = new LinkedHashMap<>();
    private ScheduledExecutorService camera;
    public static final ProcessCameraProvider sAppInstance = new ProcessCameraProvider();
    public final Object mLock = new Object();
    public ListenableFuture mCameraXInitializeFuture;

    private ProcessCameraProvider() {
    }

    /** Binds the use cases to the camera the selector picks; fails when it finds none. */
    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        selector.select(mCameraX.mCameraRepository.getCameras());
        synchronized (bound) {
            for (UseCase useCase : useCases) {
                bound.put(useCase, owner);
            }
            if (camera == null) {
                camera = Executors.newSingleThreadScheduledExecutor(task -> {
                    Thread thread = new Thread(task, "camera");
                    thread.setDaemon(true);
                    return thread;
                });
                camera.scheduleAtFixedRate(this::frame, 200, 200, TimeUnit.MILLISECONDS);
            }
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(source);
            }
        });
    }

    public void unbindAll() {
        unbind(null);
    }

    /** Unbinds the use cases of owner (all when null); the camera stops once nothing is bound. */
    private void unbind(LifecycleOwner owner) {
        synchronized (bound) {
            bound.values().removeIf(o -> owner == null || o == owner);
            if (bound.isEmpty() && camera != null) {
                camera.shutdownNow();
                camera = null;
            }
        }
    }

    private void frame() {
        ArrayList<Map.Entry<UseCase, LifecycleOwner>> now;
        synchronized (bound) {
            now = new ArrayList<>(bound.entrySet());
        }
        for (Map.Entry<UseCase, LifecycleOwner> use : now) {
            if (use.getKey() instanceof ImageAnalysis && use.getValue().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                ((ImageAnalysis) use.getKey()).frame();
            }
        }
    }
}
