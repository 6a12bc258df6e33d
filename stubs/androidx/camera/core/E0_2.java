// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view; served by no
// registry here), with only the members the app calls, under the names the app uses (R8 names where
// it uses them). The device has one back camera: bound to a started screen, it hands the image
// analysis a frame five times a second, until it is unbound; each frame shows the picture a test
// put before the lens (P_2.show), blank when none.
package androidx.camera.core;

/** Preview under its R8 name: w = setSurfaceProvider; a_2 = its Builder (c = build). */
public final class E0_2 extends UseCase {
    private SurfaceProvider surfaceProvider;

    /** Where the preview frames are drawn. */
    public interface SurfaceProvider {
    }

    public static final class a_2 {
        public E0_2 c() {
            return new E0_2();
        }
    }

    public void w(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
