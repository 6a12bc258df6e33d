package app.camera.factory;

import android.content.Context;

import androidx.camera.camera2.internal.K_2;
import androidx.camera.core.impl.y_2;
import androidx.camera.core.x0_2;
import androidx.camera.core.x_2;

import java.util.Set;

/**
 * Implements y_2.a_2 by constructing a K_2 from the context, the id object and the raw set. An x_2
 * thrown by that constructor is rethrown wrapped as x0_2, keeping it as the cause.
 */
public final class CameraSetFactory implements y_2.a_2 {
    @Override
    public final K_2 a(Context context, Object cameraId, Set availableCameraIds) throws x0_2 {
        try {
            return new K_2(context, cameraId, availableCameraIds);
        } catch (x_2 e) {
            throw new x0_2(e);
        }
    }
}
