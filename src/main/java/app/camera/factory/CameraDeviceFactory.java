package app.camera.factory;

import android.content.Context;

import androidx.camera.camera2.internal.p_2;
import androidx.camera.core.impl.F_2;
import androidx.camera.core.impl.z_2;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.x0_2;

/**
 * Implements z_2.a_2 by passing the context, the F_2 instance and the CameraSelector unchanged to
 * a new p_2, whose x0_2 failure propagates to the caller.
 */
public final class CameraDeviceFactory implements z_2.a_2 {
    @Override
    public final p_2 a(Context context, F_2 cameraManagerCompat, CameraSelector cameraDeviceId) throws x0_2 {
        return new p_2(context, cameraManagerCompat, cameraDeviceId);
    }
}
