// Stand-in for CameraX (androidx.camera:camera-core, camera-lifecycle, camera-view; served by no
// registry here), with only the members the app calls, under the names the app uses (R8 names where
// it uses them). The device has one back camera: bound to a started screen, it hands the image
// analysis a frame five times a second, until it is unbound; each frame shows the picture a test
// put before the lens (P_2.show), blank when none.
package androidx.camera.core;

import android.content.Context;

import androidx.camera.core.impl.CameraRepository;

/** CameraX under its R8 name: a = its camera repository (empty here). */
public final class A_2 {
    public final CameraRepository a = new CameraRepository();
    public final Context context;

    public A_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
