// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view; served by no
// registry here), with only the members the app calls, under the names the app uses (R8 names where
// it uses them). The device has one back camera: bound to a started screen, it hands the image
// analysis a frame five times a second, until it is unbound; each frame shows the picture a test
// put before the lens (ImageAnalysis.show), blank when none.
package androidx.camera.core.impl;

/** One camera of the device, as the repository lists it. */
public interface CameraInternal {
    /** 0 = front, 1 = back (CameraSelector.LENS_FACING_*). */
    int getLensFacing();
}
